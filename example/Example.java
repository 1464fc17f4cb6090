import com.obtaren.aesencrypt.EncryptAgent;

/**
 * Prints the request headers and the ciphertext of the data: Example appKey sdkVersion data
 */
public class Example {

    public static void main(String[] args) {
        System.out.println(EncryptAgent.getHeadInfo());
        // Expects appKey, sdkVersion and data in that order; fewer arguments throw.
        System.out.println(EncryptAgent.dataEncrypt(args[0], args[1], args[2]));
    }
}
