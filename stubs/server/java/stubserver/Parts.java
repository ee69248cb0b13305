package stubserver;

import java.util.List;

/**
 * The one place where the parts of the stand-in backend are registered. A new part (for example
 * the vehicle gateway: basic/user/vehicle/*, iot/function/*) is a class implementing {@link Part}
 * in its own file, added to this list.
 */
final class Parts {
    private Parts() {
    }

    static List<Part> all() {
        return List.of(
                new AccountPart(),
                new StartPart(),
                new AnalyticsHandler(),
                new VehiclePart(),
                new CarMorePart(),
                new CarMapPart(),
                new CarServicePart(),
                new CommunityPart(),
                new QuestionPart(),
                new DiscoverPart(),
                new InfoPart(),
                new ProfilePart(),
                new MallPart(),
                new PinPart(),
                new HelpPart(),
                new HolidayPart(),
                new WebPagePart(),
                new WalletPart(),
                new SubWalletPart()
        );
    }
}
