// Part of the shop server stand-in: uploads, the friends circle's posts and comments, and the
// training items with their comments.
// A comment row: type "1" is the friends circle (a post when it has no pid, else a comment on the
// post pid), type "2" a comment on the training item objectId.
package shopserver;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class PostApi {
    PostApi(final ShopServer server) throws IOException {
        server.seed("posts.json");
        server.route("POST", "upload", request -> {
            request.member();
            List<String> paths = new ArrayList<>();
            for (Map.Entry<String, byte[]> file : request.files.entrySet()) {
                if (file.getValue().length == 0) {
                    throw new ShopServer.ApiError("上传的文件为空");
                }
                paths.add(server.saveUpload(file.getValue(), request.param(file.getKey() + ".filename")));
            }
            return paths;
        });
        server.route("GET", "comments", request -> {
            int page = request.intParam("page", 1);
            int size = request.intParam("pageSize", 10);
            int itemLimit = request.intParam("itemLimit", 10);
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> row : server.table("comments")) {
                if ("1".equals(row.get("type")) && row.get("pid") == null) {
                    posts.add(0, row);
                }
            }
            List<Map<String, Object>> answer = new ArrayList<>();
            for (int i = (page - 1) * size; i >= 0 && i < posts.size() && i < page * size; i++) {
                Map<String, Object> post = new LinkedHashMap<>(posts.get(i));
                List<Map<String, Object>> comments = commentsOn(server, "pid", post.get("id"));
                post.put("comments", comments.subList(0, Math.min(itemLimit, comments.size())));
                answer.add(post);
            }
            return answer;
        });
        server.route("POST", "comments", request -> {
            Map<String, Object> member = request.member();
            String type = request.require("type", "缺少评论类型");
            String content = request.require("content", "请输入内容");
            String pid = request.param("pid");
            String objectId = request.param("objectId");
            if ("2".equals(type)) {
                server.find("teaches", request.require("objectId", "缺少评论对象"));
            } else if (!"1".equals(type)) {
                throw new ShopServer.ApiError("评论类型不正确");
            } else if (pid != null) {
                Map<String, Object> post = server.find("comments", pid);
                if (post.get("pid") != null) {
                    throw new ShopServer.ApiError("只能评论动态");
                }
            }
            String imgs = request.param("imgs");
            Map<String, Object> row = ShopServer.row("id", server.newId(), "type", type, "content", content,
                    "imgs", imgs == null || imgs.isEmpty() ? new ArrayList<String>() : Arrays.asList(imgs.split(",")),
                    "pid", pid, "objectId", objectId, "memberId", member.get("id"),
                    "nickname", member.get("nickname"), "headImg", member.get("headImg"),
                    "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            server.table("comments").add(row);
            return row;
        });
        server.route("GET", "teaches", request -> {
            List<Map<String, Object>> answer = new ArrayList<>();
            for (Map<String, Object> teach : server.table("teaches")) {
                Map<String, Object> item = new LinkedHashMap<>(teach);
                item.put("comments", commentsOn(server, "objectId", teach.get("id")));
                answer.add(item);
            }
            return answer;
        });
    }

    /** The comments whose field (pid for posts, objectId for training items) names the id, oldest first. */
    private static List<Map<String, Object>> commentsOn(ShopServer server, String field, Object id) {
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Map<String, Object> row : server.table("comments")) {
            boolean onTeach = field.equals("objectId");
            if ("2".equals(row.get("type")) == onTeach && ShopServer.sameId(row.get(field), id)) {
                comments.add(row);
            }
        }
        return comments;
    }
}
