package stubserver;

/**
 * Discover information, activities, search, reports and forwarding (module_discover DiscoverService).
 */
final class DiscoverPart implements Part {

    @Override
    public void register(Routes routes, StubServer server) {
    }
}
