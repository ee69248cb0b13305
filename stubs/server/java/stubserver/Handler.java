package stubserver;

/** Answers one endpoint. */
@FunctionalInterface
public interface Handler {
    Reply handle(Call call) throws Exception;
}
