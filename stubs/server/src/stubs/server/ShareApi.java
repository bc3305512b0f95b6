package stubs.server;

final class ShareApi {

    static void register(Server server) {
    }
}
