package stubserver;

/**
 * One part of the stand-in backend: it adds its endpoints to the route table when the server
 * starts. Parts are listed in {@link Parts}.
 */
public interface Part {
    void register(Routes routes, StubServer server);
}
