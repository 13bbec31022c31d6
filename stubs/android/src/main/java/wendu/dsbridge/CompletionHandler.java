package wendu.dsbridge;

/** Stand-in for DSBridge's answer channel: a bridged method hands its result to complete(). */
public interface CompletionHandler<T> {
    void complete(T retValue);
}
