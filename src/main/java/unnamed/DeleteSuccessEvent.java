package unnamed;

/**
 * EventBus event: an asset allocation plan was added, edited or deleted, so the plan list reloads.
 */
public class DeleteSuccessEvent {
}
