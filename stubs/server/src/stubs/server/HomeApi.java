package stubs.server;

final class HomeApi {

    static void register(Server server) {
    }
}
