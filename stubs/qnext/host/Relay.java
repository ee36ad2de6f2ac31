/* Stand-in for the messenger host (not part of the plug-in): the session relay. It listens on
 * 127.0.0.1, gives each connection a thread id (the player's UID), tells the service of threads
 * that come and go, hands each line a client sends to the service and sends what the service
 * sends to a thread to that client. Lines from the relay that start with the PEERS character are the session's
 * players, "id=name" joined by tabs, oldest first; every other line is for the client. */
package qnext.host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import qnext.external.services.poker.PokerService;
import qnext.services.api.BroadcastNode;
import qnext.services.api.ServerAPI;

public final class Relay implements ServerAPI {
    static final char PEERS = '\u0001';

    private final PokerService service;
    private final Supplier<String> data;
    private final ServerSocket server;
    private final Map<Integer, Member> members = new LinkedHashMap<>();
    private int nextId = 1;

    /** A thread of the session: one connected player. */
    private final class Member implements BroadcastNode {
        final int id;
        final String name;
        final PrintWriter out;

        Member(int id, String name, PrintWriter out) {
            this.id = id;
            this.name = name;
            this.out = out;
        }

        public void broadcast(String text) {
            synchronized (Relay.this) {
                service.parseData(this, text);
            }
        }
    }

    /** Listens on the port (0: any free one); data gives the session data for each new client. */
    public Relay(PokerService service, Supplier<String> data, int port) throws IOException {
        this.service = service;
        this.data = data;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(this::accept, "relay");
        t.setDaemon(true);
        t.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "relay-member");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** The first line from a client is the player's name; the relay answers with the thread id
     * and the session data, then relays lines until the connection ends. */
    private void serve(Socket socket) {
        Member member = null;
        try (socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            PrintWriter out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8);
            String name = in.readLine();
            synchronized (this) {
                member = new Member(nextId++, name, out);
                out.println(member.id);
                out.println(data.get());
                members.put(member.id, member);
                service.threadAdded(member, member.id);
                sendPeers();
            }
            for (String line; (line = in.readLine()) != null;)
                member.broadcast(line);
        } catch (IOException e) {
            // the connection ended
        }
        if (member != null)
            synchronized (this) {
                members.remove(member.id);
                service.threadRemoved(member, member.id);
                sendPeers();
            }
    }

    private void sendPeers() {
        StringBuilder line = new StringBuilder().append(PEERS);
        for (Member m : members.values())
            line.append(m.id).append('=').append(m.name).append('\t');
        for (Member m : members.values())
            m.out.println(line);
    }

    public synchronized int threadCount() {
        return members.size();
    }

    public synchronized int getThread(int index) {
        return new ArrayList<>(members.keySet()).get(index);
    }

    public synchronized void broadcast(String text, int threadId, int flags) {
        Member m = members.get(threadId);
        if (m != null)
            m.out.println(text);
    }

    public int getActiveThreadID(BroadcastNode node) {
        return ((Member) node).id;
    }

    public synchronized String getUser(int threadId) {
        Member m = members.get(threadId);
        return m == null ? null : m.name;
    }
}
