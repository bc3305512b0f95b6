package stubs.server;

final class BusinessApi {

    static void register(Server server) {
    }
}
