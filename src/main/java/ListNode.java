/**
 * Doubly linked list node that knows its owning list. remove unlinks it from its neighbours,
 * lowers the owner's size and clears its own links.
 */
public class ListNode {
    public ListNode prev = null;
    public ListNode next = null;
    public LinkedList owner = null;
   

  /**
   * 构造器 
   * @param owner LinkedList
   */
  public ListNode(LinkedList owner) {
    this.owner = owner;
  }
  /**
   *  从所属的链表中移走此节点 
   */
  public void remove()
  {
    if (next == null && prev == null)
        throw new IllegalArgumentException("List is Empty");
    if (next != null)
      next.prev = prev;
    owner.size--;
    prev.next = next;
    prev = next = null;
  } 
}
