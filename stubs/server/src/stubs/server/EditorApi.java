package stubs.server;

final class EditorApi {

    static void register(Server server) {
    }
}
