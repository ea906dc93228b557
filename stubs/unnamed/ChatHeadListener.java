// Stand-in for the floating chat-head library's listener, which no registry serves here. Written
// from ChatHeadService, which implements it. ChatHeadManager calls it:
//   onHeadRemoved()                once the head has been taken off the screen by removeHead();
//   onHeadReleased(dragged, x, y)  each time the finger lifts from the head: dragged is true when
//                                  the touch moved the head (x, y is then where it comes to rest,
//                                  after settling at an edge as the move direction says) and false
//                                  for a tap (x, y is its unchanged position). Positions are the
//                                  head window's x and y in pixels.
package unnamed;

public interface ChatHeadListener {

    void onHeadRemoved();

    void onHeadReleased(boolean dragged, int x, int y);
}
