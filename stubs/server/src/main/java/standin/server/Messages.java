/*
 * Keeps messages in memory, newest first, and serves two routes. The first lists a page of
 * messages of one msgType and province, marking each "02" if the requesting customer has read it
 * or "01" if not; an empty province on either side matches every message. The second marks one
 * message read by its noticeId. add numbers messages from the list size plus one.
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static standin.server.StandInServer.json;
import static standin.server.StandInServer.ok;
import static standin.server.StandInServer.page;
import static standin.server.StandInServer.now;

/**
 * Part of the stand-in for the platform's server.
 * The message centre: notices, activities and service messages (msgType 0103, 0201, 0301), newest
 * first, each read or unread per customer.
 */
public class Messages {

    /** One message, as the list shows it. */
    public static class Message {
        public final String noticeId;
        public final String msgType;
        public final String province;
        public final String noticeTitle;
        public final String remark;
        public final String contentUrl;
        public final String sendTime;
        public String imgUrl = "";
        public String width = "";
        public String height = "";
        final Set<String> readBy = ConcurrentHashMap.newKeySet();

        Message(String noticeId, String msgType, String province, String noticeTitle, String remark, String contentUrl) {
            this.noticeId = noticeId;
            this.msgType = msgType;
            this.province = province;
            this.noticeTitle = noticeTitle;
            this.remark = remark;
            this.contentUrl = contentUrl;
            this.sendTime = now();
        }

        /** Whether customer custNo has opened it. */
        public boolean readBy(String custNo) {
            return readBy.contains(custNo);
        }

        public void markRead(String custNo) {
            readBy.add(custNo);
        }
    }

    private final StandInServer server;
    private final List<Message> messages = new CopyOnWriteArrayList<>();

    Messages(StandInServer server) {
        this.server = server;
    }

    void register() {
        server.on("GET", "pub/api/v0.1/msg-center-list", r -> {
            Accounts.Customer customer = server.accounts.require(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Message m : page(of(r.param("province"), r.param("msgType")), r.intParam("pageNum", 1), r.intParam("totalNum", 10))) {
                list.add(json("noticeId", m.noticeId, "noticeTitle", m.noticeTitle, "remark", m.remark,
                        "sendTime", m.sendTime, "readFlag", m.readBy(customer.custNo) ? "02" : "01",
                        "contentUrl", m.contentUrl, "imgUrl", m.imgUrl, "width", m.width, "height", m.height));
            }
            return Reply.json(ok("msgList", list));
        });
        server.on("POST", "pub/api/v0.1/msg-read", r -> {
            Accounts.Customer customer = server.accounts.require(r);
            Message message = find(r.param("noticeId"));
            if (message == null) {
                return Reply.json(json("ret", 400, "msg", "消息不存在"));
            }
            message.markRead(customer.custNo);
            return Reply.json(ok());
        });
    }

    /** Sends a message of msgType to every customer (of province, or of all when it is ""). */
    public Message add(String msgType, String province, String title, String remark, String contentUrl) {
        Message message = new Message(String.valueOf(messages.size() + 1), msgType, province, title, remark, contentUrl);
        messages.add(0, message);
        return message;
    }

    private Message find(String noticeId) {
        for (Message m : messages) {
            if (m.noticeId.equals(noticeId)) {
                return m;
            }
        }
        return null;
    }

    private List<Message> of(String province, String msgType) {
        List<Message> list = new ArrayList<>();
        for (Message m : messages) {
            if (m.msgType.equals(msgType) && (m.province.isEmpty() || province.isEmpty() || m.province.equals(province))) {
                list.add(m);
            }
        }
        return list;
    }
}
