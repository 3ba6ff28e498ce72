/*
 * Stand-in for the game server's start-up, not part of this project: it does only the server's
 * license check on eula.txt in the working directory and starts nothing.
 */
import java.io.File;
import net.minecraft.server.v1_12_R1.EULA;

public class ServerStart {
    public static void main(String[] args) {
        EULA eula = new EULA(new File("eula.txt"));
        if (!eula.a()) {
            eula.b();
            System.out.println("The license is not accepted: set eula=true in eula.txt and start again.");
            System.exit(1);
        }
        System.out.println("The license is accepted; the server starts.");
    }
}
