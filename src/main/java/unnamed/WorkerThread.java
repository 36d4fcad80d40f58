package unnamed;

import java.net.Socket;

/** Transport thread of an SSH connection and the socket it reads. */
public class WorkerThread extends Thread {
    public Socket socket;
}
