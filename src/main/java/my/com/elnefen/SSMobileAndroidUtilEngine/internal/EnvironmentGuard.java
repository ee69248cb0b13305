/*
 * Each stored value here goes through the same steps: decodeXor unmasks it, HexUtil turns it into
 * ciphertext, and AES decryption with the Base64-decoded runtime key turns it into text. These
 * steps run on every call, and no decrypted value is cached.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.internal;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import my.com.elnefen.SSMobileUtilEngine.codec.Base64;
import my.com.elnefen.SSMobileUtilEngine.codec.HexUtil;
import my.com.elnefen.SSMobileUtilEngine.security.CryptoUtil;

/**
 * Throws if a flagged file holds a flagged entry or, without that file, if one of a list of ports accepts a connection.
 */
public final class EnvironmentGuard {

  private EnvironmentGuard() {
    // do nothing
  }

  public static void checkEnvironment() throws Exception {

    // The same key bytes decrypt the file path, the entry list and, in checkOpenPorts, the port
    // list.
    byte[] secKey = Base64.decode(CryptoUtil.AES.getRuntimeKeyDefault());

    // new String uses the platform default charset for the decrypted bytes.
    String keyStrs = new String(CryptoUtil.AES.decrypt(secKey, HexUtil.decode(StringDecoder.decodeXor("vt#\"trq\"{*|x.x(w6e4aa30o=:jb9lkmr#rp}uptz//s(x/yad0jg1ndaa?cd>mh", 64))));
    String fileLoc = new String(CryptoUtil.AES.decrypt(secKey, HexUtil.decode(StringDecoder.decodeXor("({\u007f$~z}%vu\"'r~&zq})*x}*ed`f2cdo9", 57))));

    // All entries come from one string, and split treats the decoded separator as a regular
    // expression.
    String[] keyStrArr = keyStrs.split(StringDecoder.decodeXor("@a", 60));

    File file = new File(fileLoc);

    // A missing or unreadable file sends control to the port probe instead, so the two checks
    // never run in the same call.
    if (file.exists() && file.canRead()) {
      // file exists and can be read
      String fileContent = readFileContent(file);

      // A read failure gives null, and the method then returns without probing any ports.
      if (fileContent != null) {
        for (String keyStr : keyStrArr) {
          // The search is a plain substring match, so an entry also counts when it appears inside
          // a longer word.
          if (fileContent.contains(keyStr)) {
            throw new Exception();
          }
        }
      }
    } else {
      checkOpenPorts(secKey);
    }
  }

  private static String readFileContent(File file) {
    try {
      // Reads the whole file into memory and decodes it with the default charset.
      return new String(Files.readAllBytes(file.toPath()));
    } catch (IOException e) {
      return null;
    }
  }

  private static void checkOpenPorts(byte[] secKey) throws Exception {

    String ports = new String(CryptoUtil.AES.decrypt(secKey, HexUtil.decode(StringDecoder.decodeXor("!q!+//~(z|}dek6e0`fmahmlklj#%uzr", 69))));
    // A non-numeric piece makes parseInt throw NumberFormatException, which leaves the method.
    List<Integer> portList = Arrays.stream(ports.split(StringDecoder.decodeXor("Wp", 11))).map(Integer::parseInt).collect(Collectors.toList());

    for (int port : portList) {
      Socket socket = null;

      try {
        // The Socket constructor connects at once. A refused or unreachable port raises
        // IOException, which is treated as closed.
        socket = new Socket(StringDecoder.decodeXor("11<!-*,71", 93), port);

        if (socket.isConnected()) {
          // This plain Exception is not an IOException, so it passes the catch below, still runs
          // the finally block to close the socket, and leaves the loop.
          throw new Exception();
        }
      } catch (IOException ex) {
        // do nothing
      } finally {
        if (socket != null) {
          try {
            socket.close();
          } catch (IOException ex) {
            // do nothing
          }
        }
      }
    }
  }

}
