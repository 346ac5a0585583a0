package deliver;

public class DeliverCheckResult {
}
