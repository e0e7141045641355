package unnamed;

/**
 * EventBus event: the customer list of the send-plan screen reloads.
 */
public class SendConsumerRefreshEvent {
}
