/*
 * Stand-in chat server (not part of the app). It replaces the chat host the passenger app reaches
 * over a raw TLS socket (TcpConstants' host and port, ChatSocketManager): the app signs in with its
 * session, asks for the chat of a booking, sends messages and acknowledges the driver's. Messages
 * are single JSON lines ({"head":..,"body":..}) ended by CR LF, as AAConnectionManager frames them.
 *
 * It listens on 127.0.0.1 with a self-signed key it makes at start (with the JDK's keytool). The
 * app trusts it only if the test says so: trustInThisJvm() points the JVM's trust store at the
 * stand-in's certificate. Each chat keeps its messages in memory, numbered in order (chatSeqId);
 * what one side sends is acknowledged to it and relayed to the other clients in the same chat.
 * The driver's side is played by driverSays(...) and driverReadsAll(...).
 *
 * Use: ChatServer s = ChatServer.start(); TcpConstants.CHAT_API_URL_BASE = s.getHost();
 * TcpConstants.CHAT_API_PORT = s.getPort(); s.trustInThisJvm(); ... s.stop();
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

public final class ChatServer {

    // message types of the chat protocol
    static final int HEARTBEAT = 1;
    static final int LOGIN = 11;
    static final int LOGIN_RESPONSE = 12;
    static final int ACK_SENT = 1100;
    static final int ACK_DELIVERED = 1101;
    static final int ACK_READ = 1102;
    static final int ACCESS = 1110;
    static final int ACCESS_RESPONSE = 1111;
    static final int SEEK_RANGE = 1130;
    static final int SEEK_RANGE_RESPONSE = 1131;
    static final int PULL = 1132;
    static final int MESSAGE = 1210;

    private static final String PASSWORD = "stand-in";
    private static final Gson GSON = new Gson();

    /** One message of a chat as the server keeps it. */
    public static final class Stored {
        public final long chatSeqId;
        public final String msgToken, text, clientId;
        public final boolean fromPassenger;
        /** The passenger has read it (for the driver's), or the driver has (for the passenger's). */
        public volatile boolean read;
        final JsonObject body;

        Stored(long chatSeqId, String msgToken, String text, String clientId, boolean fromPassenger, JsonObject body) {
            this.chatSeqId = chatSeqId; this.msgToken = msgToken; this.text = text; this.clientId = clientId;
            this.fromPassenger = fromPassenger; this.body = body;
        }
    }

    private static final class Chat {
        final String chatId, bookingCode;
        final List<Stored> messages = new ArrayList<>();

        Chat(String chatId, String bookingCode) {
            this.chatId = chatId; this.bookingCode = bookingCode;
        }
    }

    /** A connected app. */
    private final class Client implements Runnable {
        final Socket socket;
        final OutputStream out;
        volatile String session;
        final List<String> chats = Collections.synchronizedList(new ArrayList<String>());

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        synchronized void send(int type, JsonObject body) {
            JsonObject head = new JsonObject();
            head.addProperty("cap", 1);
            head.addProperty("version", 1);
            head.addProperty("msgType", type);
            head.addProperty("msgToken", body.has("msgToken") ? body.remove("msgToken").getAsString() : UUID.randomUUID().toString());
            head.addProperty("timeStamp", System.currentTimeMillis());
            JsonObject message = new JsonObject();
            message.add("head", head);
            message.add("body", body);
            try {
                out.write((message.toString() + "\r\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        @Override
        public void run() {
            try {
                InputStream in = socket.getInputStream();
                ByteArrayOutputStream line = new ByteArrayOutputStream();
                int previous = -1;
                int b;
                while ((b = in.read()) != -1) {
                    if (b == '\n' && previous == '\r') {
                        byte[] bytes = line.toByteArray();
                        line.reset();
                        handle(this, new String(bytes, 0, bytes.length - 1, StandardCharsets.UTF_8));
                    } else {
                        line.write(b);
                    }
                    previous = b;
                }
            } catch (IOException | RuntimeException e) {
                // the app went away, or sent what is not a message: the connection ends
            } finally {
                close();
            }
        }

        void close() {
            clients.remove(this);
            try {
                socket.close();
            } catch (IOException e) {
                // closed already
            }
        }
    }

    private final File keyStore;
    private final SSLServerSocket server;
    private final Thread acceptor;
    private final List<Client> clients = Collections.synchronizedList(new ArrayList<Client>());
    private final Map<String, Chat> chatsByBooking = new LinkedHashMap<>();
    private final Map<String, Chat> chatsById = new LinkedHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());
    private int nextChat = 1;

    private ChatServer() throws Exception {
        keyStore = makeKey();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            ks.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        server = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                accept();
            }
        }, "chat-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts a chat stand-in on 127.0.0.1 and a free port. */
    public static ChatServer start() throws Exception {
        return new ChatServer();
    }

    /** A self-signed key for 127.0.0.1, made with the JDK's keytool into a temporary store. */
    private static File makeKey() throws IOException, InterruptedException {
        File dir = new File(System.getProperty("java.io.tmpdir"), "chat-stand-in-" + UUID.randomUUID());
        if (!dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File store = new File(dir, "chat.p12");
        String keytool = new File(new File(System.getProperty("java.home"), "bin"), "keytool").getPath();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "chat", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-keystore", store.getPath(), "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        if (!p.waitFor(60, TimeUnit.SECONDS) || p.exitValue() != 0 || !store.isFile()) {
            throw new IOException("keytool could not make the chat key");
        }
        store.deleteOnExit();
        dir.deleteOnExit();
        return store;
    }

    public String getHost() {
        return "127.0.0.1";
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /**
     * Makes this JVM trust the stand-in's certificate (and only what its store holds): the app's
     * TLS check reads the default trust store, which these settings name.
     */
    public void trustInThisJvm() {
        System.setProperty("javax.net.ssl.trustStore", keyStore.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
    }

    public void stop() {
        try {
            server.close();
        } catch (IOException e) {
            // closed already
        }
        for (Client c : new ArrayList<>(clients)) {
            c.close();
        }
    }

    // ------------------------------------------------------------------ hooks for tests

    /** The chat id given to a booking's chat, or null before the app asked for it. */
    public synchronized String getChatId(String bookingCode) {
        Chat chat = chatsByBooking.get(bookingCode);
        return chat == null ? null : chat.chatId;
    }

    /** The messages of a booking's chat, in order. */
    public synchronized List<Stored> getMessages(String bookingCode) {
        Chat chat = chatsByBooking.get(bookingCode);
        return chat == null ? new ArrayList<Stored>() : new ArrayList<>(chat.messages);
    }

    /** Signed-in apps, and the message types received, as "session:type". */
    public List<String> getLog() {
        return new ArrayList<>(log);
    }

    /** The driver writes in a booking's chat: stored and sent to the apps in it. */
    public void driverSays(String bookingCode, String text) {
        Stored s;
        synchronized (this) {
            Chat chat = chatFor(bookingCode);
            JsonObject content = new JsonObject();
            content.addProperty("templateId", "");
            content.addProperty("text", text);
            JsonObject body = messageBody(chat, "driver", content.toString(), chat.messages.size() + 1);
            s = new Stored(chat.messages.size() + 1, UUID.randomUUID().toString(), text, "driver", false, body);
            chat.messages.add(s);
        }
        relay(getChatIdOrNull(bookingCode), s, null);
    }

    /** The driver reads the passenger's messages: each is acknowledged to the app as read. */
    public void driverReadsAll(String bookingCode) {
        List<Stored> unread = new ArrayList<>();
        String chatId;
        synchronized (this) {
            Chat chat = chatFor(bookingCode);
            chatId = chat.chatId;
            for (Stored s : chat.messages) {
                if (s.fromPassenger && !s.read) {
                    s.read = true;
                    unread.add(s);
                }
            }
        }
        for (Stored s : unread) {
            for (Client c : clientsIn(chatId)) {
                c.send(ACK_READ, ack(chatId, bookingCode, s));
            }
        }
    }

    // ------------------------------------------------------------------ protocol

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Client client = new Client(socket);
                clients.add(client);
                Thread t = new Thread(client, "chat-stand-in-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void handle(Client client, String line) {
        JsonObject message = new JsonParser().parse(line).getAsJsonObject();
        JsonObject head = message.getAsJsonObject("head");
        JsonObject body = message.has("body") && message.get("body").isJsonObject() ? message.getAsJsonObject("body") : new JsonObject();
        int type = head.get("msgType").getAsInt();
        log.add(client.session + ":" + type);
        if (type == LOGIN) {
            String token = str(body, "token");
            client.session = token;
            JsonObject reply = new JsonObject();
            reply.addProperty("status", token == null || token.isEmpty() ? 0 : 1);
            client.send(LOGIN_RESPONSE, reply);
            return;
        }
        if (client.session == null) {
            // nothing is served before the sign-in
            return;
        }
        switch (type) {
            case HEARTBEAT: {
                client.send(HEARTBEAT, new JsonObject());
                break;
            }
            case ACCESS: {
                String bookingCode = str(body, "bookingCode");
                if (bookingCode == null) {
                    break;
                }
                Chat chat;
                synchronized (this) {
                    chat = chatFor(bookingCode);
                }
                client.chats.add(chat.chatId);
                JsonObject reply = new JsonObject();
                reply.addProperty("chatId", chat.chatId);
                reply.addProperty("bookingCode", bookingCode);
                client.send(ACCESS_RESPONSE, reply);
                break;
            }
            case MESSAGE: {
                received(client, head, body);
                break;
            }
            case ACK_DELIVERED:
            case ACK_READ: {
                // the app has the driver's message (1101) or has shown it (1102)
                JsonObject ack = GSON.fromJson(str(body, "body"), JsonObject.class);
                String token = ack == null ? null : str(ack, "msgToken");
                synchronized (this) {
                    Chat chat = chatsById.get(str(body, "chatId"));
                    if (chat != null && type == ACK_READ) {
                        for (Stored s : chat.messages) {
                            if (!s.fromPassenger && s.msgToken.equals(token)) {
                                s.read = true;
                            }
                        }
                    }
                }
                break;
            }
            case SEEK_RANGE: {
                Chat chat;
                synchronized (this) {
                    chat = chatsById.get(str(body, "chatId"));
                }
                if (chat != null && !chat.messages.isEmpty()) {
                    client.chats.add(chat.chatId);
                    JsonObject reply = new JsonObject();
                    reply.addProperty("chatId", chat.chatId);
                    reply.addProperty("bookingCode", chat.bookingCode);
                    reply.addProperty("body", "1," + chat.messages.size());
                    client.send(SEEK_RANGE_RESPONSE, reply);
                }
                break;
            }
            case PULL: {
                pull(client, body);
                break;
            }
            default:
                break;
        }
    }

    /** A message from the app: kept, acknowledged as sent with its number, relayed to the others. */
    private void received(Client client, JsonObject head, JsonObject body) {
        String chatId = str(body, "chatId");
        String token = str(head, "msgToken");
        Stored s;
        synchronized (this) {
            Chat chat = chatsById.get(chatId);
            if (chat == null || token == null) {
                return;
            }
            for (Stored known : chat.messages) {
                if (known.msgToken.equals(token)) {
                    // sent again after a lost ack: acknowledged again, kept once
                    client.send(ACK_SENT, ack(chatId, chat.bookingCode, known));
                    return;
                }
            }
            String text = str(body, "body");
            JsonObject content = text == null ? null : GSON.fromJson(text, JsonObject.class);
            long seq = chat.messages.size() + 1;
            JsonObject relayed = messageBody(chat, null, text, seq);
            s = new Stored(seq, token, content != null && content.has("text") ? content.get("text").getAsString() : text,
                    null, true, relayed);
            chat.messages.add(s);
        }
        client.chats.add(chatId);
        client.send(ACK_SENT, ack(chatId, str(body, "bookingCode"), s));
        relay(chatId, s, client);
    }

    /** Sends the asked-for messages of a chat again. */
    private void pull(Client client, JsonObject body) {
        JsonObject request = GSON.fromJson(str(body, "body"), JsonObject.class);
        List<Stored> wanted = new ArrayList<>();
        synchronized (this) {
            Chat chat = chatsById.get(str(body, "chatId"));
            if (chat == null || request == null || !request.has("refChatSeqId")) {
                return;
            }
            JsonArray ids = request.getAsJsonArray("refChatSeqId");
            for (JsonElement id : ids) {
                long seq = id.getAsLong();
                if (seq >= 1 && seq <= chat.messages.size()) {
                    wanted.add(chat.messages.get((int) seq - 1));
                }
            }
        }
        for (Stored s : wanted) {
            JsonObject copy = s.body.deepCopy();
            copy.addProperty("msgToken", s.msgToken);
            client.send(MESSAGE, copy);
        }
    }

    private void relay(String chatId, Stored s, Client from) {
        if (chatId == null) {
            return;
        }
        for (Client c : clientsIn(chatId)) {
            if (c != from) {
                JsonObject copy = s.body.deepCopy();
                copy.addProperty("msgToken", s.msgToken);
                c.send(MESSAGE, copy);
            }
        }
    }

    private List<Client> clientsIn(String chatId) {
        List<Client> in = new ArrayList<>();
        synchronized (clients) {
            for (Client c : clients) {
                if (c.chats.contains(chatId)) {
                    in.add(c);
                }
            }
        }
        return in;
    }

    private Chat chatFor(String bookingCode) {
        Chat chat = chatsByBooking.get(bookingCode);
        if (chat == null) {
            chat = new Chat("chat-" + nextChat++, bookingCode);
            chatsByBooking.put(bookingCode, chat);
            chatsById.put(chat.chatId, chat);
        }
        return chat;
    }

    private synchronized String getChatIdOrNull(String bookingCode) {
        Chat chat = chatsByBooking.get(bookingCode);
        return chat == null ? null : chat.chatId;
    }

    /** A message body as it goes out: clientId set for the driver's, so the app files it as his. */
    private static JsonObject messageBody(Chat chat, String clientId, String text, long seq) {
        JsonObject body = new JsonObject();
        if (clientId != null) {
            body.addProperty("clientId", clientId);
        }
        body.addProperty("bookingCode", chat.bookingCode);
        body.addProperty("chatId", chat.chatId);
        body.addProperty("body", text);
        body.addProperty("seqId", (int) seq);
        body.addProperty("repeat", 0);
        body.addProperty("version", 2);
        body.addProperty("chatSeqId", seq);
        return body;
    }

    private static JsonObject ack(String chatId, String bookingCode, Stored s) {
        JsonObject ack = new JsonObject();
        ack.addProperty("msgToken", s.msgToken);
        ack.addProperty("seqId", (int) s.chatSeqId);
        ack.addProperty("repeat", 0);
        ack.addProperty("ctrlStatus", 0);
        JsonObject body = new JsonObject();
        body.addProperty("chatId", chatId);
        body.addProperty("bookingCode", bookingCode);
        body.addProperty("body", ack.toString());
        body.addProperty("chatSeqId", s.chatSeqId);
        return body;
    }

    private static String str(JsonObject o, String name) {
        return o != null && o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }
}
