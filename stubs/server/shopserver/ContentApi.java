// Part of the shop server stand-in: help questions and the shop's configuration texts.
package shopserver;

class ContentApi {
    ContentApi(final ShopServer server) {
        server.route("GET", "questions", request -> server.table("questions"));
        server.route("GET", "configs", request -> server.table("configs"));
    }
}
