// Stand-in for the ad SDK's second JS message forwarder: sends text to its receiver.
package ads;

public class MessageForwarder {
  public final MessageRelay.Receiver receiver;

  public MessageForwarder(MessageRelay.Receiver receiver) {
    this.receiver = receiver;
  }
}
