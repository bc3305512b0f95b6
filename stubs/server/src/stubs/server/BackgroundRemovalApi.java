package stubs.server;

final class BackgroundRemovalApi {

    static void register(Server server) {
    }
}
