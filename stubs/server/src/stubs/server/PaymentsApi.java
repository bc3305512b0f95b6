package stubs.server;

final class PaymentsApi {

    static void register(Server server) {
    }
}
