package stubs.server;

final class EProfileApi {

    static void register(Server server) {
    }
}
