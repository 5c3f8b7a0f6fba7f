/*
 * Lays out text on the canvas: fonts and their heights are fetched once when the class loads,
 * drawWrappedText paints word-wrapped lines, and countLines runs the same wrapping walk to count
 * them, which MenuScreen uses to bound help scrolling. A line ends at a space when the next word
 * would exceed the width, at a newline, or inside a single word too wide to fit.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * <p/>
 * Text Rendering Class
 *
 */
public class TextRenderer {
    public static Font smallBoldFont =  Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static Font mediumFont=  Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
    public static Font largeFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE);
    public static Font largeBoldFont =  Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);

    /**
     * Cached heights are the step between drawn lines.
     */
    public static int smallBoldFontHeight = smallBoldFont.getHeight();
    public static int mediumFontHeight = mediumFont.getHeight();
    public static int largeFontHeight = largeFont.getHeight();
    public static int largeBoldFontHeight = largeBoldFont.getHeight();
    public static int colorDark=0x373737;
    public static int colorLight=0x476581;
    public static int colorShadow = 0x373737;
    /**
     * @param text           text to print
     * @param graphics       graphics
     * @param x              left x location
     * @param y              top y location
     * @param maxLineLength  max length of each line. If a word exceeds, an attempt is made to split the word
     * @param align          allignment
     */
    public static void drawWrappedText(String text, Graphics graphics, int x, int y, int maxLineLength, int align) {
        // The clip bottom is read once; drawing stops when the next line would start below it.
        int clipy = graphics.getClipY();
        int cliph = graphics.getClipHeight();
        int cs, i;
        cs = i = 0;
        int lastIndex = 0;
        int breakIndex = 0;
        // Widths come from the font already set on graphics, so callers set it first, as
        // MenuScreen does.
        Font f = graphics.getFont();
        while (text != null && text.length() > 0 && cs < text.length()) {
            // position from which the next space is searched
            int searchFrom = cs;
            // Grows the candidate line a word at a time: lastIndex keeps the previous end, i the
            // next space or text end. If "the quick" fits but "the quick brown" does not, i goes
            // 3, 9, 15, then falls back to 9.
            while (i < text.length()) {
                lastIndex = i;
                i = text.indexOf(' ', searchFrom);
                if (i == -1) i = text.length();
                breakIndex = text.substring(cs, i).indexOf('\n');
                int spaceIndex = text.substring(cs, i).indexOf(' ');
                // A newline inside the candidate ends the line there; if that part is still too
                // wide the line ends at the previous word instead.
                if (breakIndex != -1 && (lastIndex > cs || f.substringWidth(text, cs, breakIndex) <= maxLineLength)) { // found a new line before reaching end of line
                    i = cs + breakIndex;
                    if (f.substringWidth(text, cs, i - cs) > maxLineLength) i = lastIndex;
                    breakIndex = i + 1;
                    break;
                }
                if (f.substringWidth(text, cs, i - cs) > maxLineLength) {
                    // Too wide with a space inside: the line ends at the previous word.
                    if (spaceIndex != -1) {
                        i = lastIndex;
                        break;
                    }
                    int j;
                    // One word wider than the line: j stops at the first prefix at least
                    // maxLineLength wide, so j - 1 characters are drawn; 10 px characters and
                    // width 35 give 3, and cs moves to the rest of the word without skipping a
                    // character.
                    for (j = 1; f.substringWidth(text, cs, j) < maxLineLength; j++) {
                        // count the characters that fit on the line
                    }
                    i = cs + j - 1;
                    // Centred lines use a top-left anchor offset by half the spare width, e.g. a
                    // 100 px line in 160 px starts 30 px in.
                    if (align == (Graphics.VCENTER | Graphics.HCENTER) || align == Graphics.HCENTER) {
                        graphics.drawSubstring(text, cs, i - cs, x + ((maxLineLength - f.substringWidth(text, cs, i - cs)) >> 1), y, Graphics.TOP | Graphics.LEFT);
                        align = Graphics.VCENTER | Graphics.HCENTER;
                    } else {
                        // Any other align value is passed straight through as the anchor.
                        graphics.drawSubstring(text, cs, i - cs, x, y, align);
                    }
                    cs = i;
                    y += f.getHeight();
                    searchFrom = cs;
                    continue;
                }
                searchFrom = i + 1;
            }
            if (align == (Graphics.VCENTER | Graphics.HCENTER) || align == Graphics.HCENTER) {
                graphics.drawSubstring(text, cs, i - cs, x + ((maxLineLength - f.substringWidth(text, cs, i - cs)) >> 1), y, Graphics.TOP | Graphics.LEFT);
                align = Graphics.VCENTER | Graphics.HCENTER;
            } else {
                graphics.drawSubstring(text, cs, i - cs, x, y, align);
            }
            // i + 1 skips the space or newline that ended the line.
            cs = i + 1;
            y += f.getHeight();
            if (y > clipy + cliph) break;
        }
    }

    /**
     * Same walk as drawWrappedText, counting instead of drawing and ignoring any clip; null or
     * empty text gives 0, and the byte result holds counts up to 127.
     */
    public static byte countLines(String text, Font f, int maxLineLength) {
        byte lineCount ;
        int breakIndex = 0;
        int lastIndex = 0;
        int cs, i;
        cs = i = 0;
        lineCount = 0;
        while (text != null && text.length() > 0 && cs < text.length()) {
            // position from which the next space is searched
            int searchFrom = cs;
            while (i < text.length()) {
                lastIndex = i;
                i = text.indexOf(' ', searchFrom);
                if (i == -1) i = text.length();
                breakIndex = text.substring(cs, i).indexOf('\n');
                int spaceIndex = text.substring(cs, i).indexOf(' ');
                if (breakIndex != -1 && (lastIndex > cs || f.substringWidth(text, cs, breakIndex) <= maxLineLength)) { // found a new line before reaching end of line
                    i = cs + breakIndex;
                    if (f.substringWidth(text, cs, i - cs) > maxLineLength) i = lastIndex;
                    breakIndex = i + 1;
                    break;
                }
                if (f.substringWidth(text, cs, i - cs) > maxLineLength) {
                    if (spaceIndex != -1) {
                        i = lastIndex;
                        break;
                    }
                    int j;
                    for (j = 1; f.substringWidth(text, cs, j) < maxLineLength; j++) {
                        // count the characters that fit on the line
                    }
                    i = cs + j - 1;
                    cs = i;
                    searchFrom = cs;
                    // Each hard-split piece of an overlong word counts as a line of its own.
                    lineCount++;
                    continue;
                }
                searchFrom = i + 1;
            }
            cs = i + 1;
            lineCount++;
        }
        return lineCount;
    }

}
