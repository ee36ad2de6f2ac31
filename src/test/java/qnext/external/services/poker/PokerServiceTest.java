package qnext.external.services.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import qnext.host.Relay;

public class PokerServiceTest {

    /** One player's connection to the relay, as the launcher makes it. */
    static final class Player {
        final Socket socket;
        final BufferedReader in;
        final PrintWriter out;
        final String id;

        Player(int port, String name) throws Exception {
            socket = new Socket(InetAddress.getLoopbackAddress(), port);
            socket.setSoTimeout(5000);
            in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8);
            out.println(name);
            id = in.readLine();
            assertEquals("session data", in.readLine());
        }

        /** The next line for the client, the peer lists skipped. */
        String next() throws Exception {
            for (String line;;)
                if ((line = in.readLine()).isEmpty() || line.charAt(0) != '\u0001')
                    return line;
        }
    }

    @Test
    public void serviceRelaysTrimmedLinesToAllDropsBlanksAndAnnouncesJoinAndLeave() throws Exception {
        PokerService service = new PokerService();
        Relay relay = new Relay(service, () -> "session data", 0);
        service.setAPI(relay);
        service.initializeService(service.getIdentification(), service.getClientIdentification());

        Player alice = new Player(relay.getPort(), "Alice");
        assertEquals("MyNameUID_Alice," + alice.id, alice.next());
        assertEquals("SetLeader_", alice.next());
        Player bob = new Player(relay.getPort(), "Bob");
        assertEquals("MyNameUID_Bob," + bob.id, bob.next());
        assertEquals("SetLeader_", bob.next());
        assertEquals("SetLeader_", alice.next());

        alice.out.println("  TextHistory_hello  ");
        assertEquals("TextHistory_hello", alice.next());
        assertEquals("TextHistory_hello", bob.next());
        bob.out.println("   ");
        assertFalse(service.parseData(null, Integer.valueOf(7)));
        bob.out.println("SitOut_2");
        assertEquals("SitOut_2", alice.next());
        assertEquals("SitOut_2", bob.next());

        bob.socket.close();
        assertEquals("SetLeader_", alice.next());
        alice.socket.close();
    }

    /** A client's line queued while its queue sends the last of a full set of slots is sent all the same. */
    @Test
    public void clientQueueSendsALineQueuedWhileItFlushes() throws Exception {
        List<String> sent = new CopyOnWriteArrayList<>();
        CountDownLatch sending = new CountDownLatch(1), release = new CountDownLatch(1);
        MessageRunnble queue = new MessageRunnble(line -> {
            sent.add(line);
            if (sent.size() == 50) {
                sending.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        });
        for (int i = 0; i < 50; i++)
            queue.setBroadcastMessage("TextHistory_" + i);
        queue.start();
        assertTrue(sending.await(5, TimeUnit.SECONDS));
        Thread caller = new Thread(() -> queue.setBroadcastMessage("SitOut_2"));
        caller.start();
        Thread.sleep(200);
        release.countDown();
        caller.join();
        for (int i = 0; i < 40 && !sent.contains("SitOut_2"); i++)
            Thread.sleep(50);
        assertTrue(sent.contains("SitOut_2"));
    }
}
