// Stand-in for the ad SDK's JS message relay: sends text to its receiver.
package ads;

public class MessageRelay {
  public final Receiver receiver;

  public MessageRelay(Receiver receiver) {
    this.receiver = receiver;
  }

  /** Takes the text sent through a relay or forwarder. */
  public interface Receiver {
    void send(String text);
  }
}
