/**
 * Basic Data Container
 */
public class LinkedList {
    /**
     * Sentinel node made in the constructor; elements start at head.next, which is null when
     * empty.
     */
    public ListNode head = null;

    public int size = 0;


    public LinkedList() {
        super();
        head = new ListNode(this);
    }


    /**
     * Add a node
     *
     * @param n node to add
     */
    public  void add(ListNode n) {
        // Only an unlinked node may join; it goes to the front, after the sentinel, else
        // IllegalArgumentException.
        if (n.next == null && n.prev == null) {
            size++;

            n.next = head.next;
            if (n.next != null) n.next.prev = n;
            n.prev = head;
            head.next = n;
        } else {
            throw new IllegalArgumentException("Argument has multiple elements");
        }
    }

    public void clear() {
        // Unlinks the first element until none remain.
        while (head.next != null) {

            head.next.remove();
        }
        size = 0;

    }

 }
