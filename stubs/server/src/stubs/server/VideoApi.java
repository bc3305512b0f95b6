package stubs.server;

final class VideoApi {

    static void register(Server server) {
    }
}
