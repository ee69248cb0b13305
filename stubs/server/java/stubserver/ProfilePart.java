package stubserver;

/**
 * The me tab's own services (module_info UserService, module_base CustomServices): points, sign-in, album, activities, settings.
 */
final class ProfilePart implements Part {

    @Override
    public void register(Routes routes, StubServer server) {
    }
}
