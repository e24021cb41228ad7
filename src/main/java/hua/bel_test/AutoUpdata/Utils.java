/*
 * Reads a stream to its end in 1024-byte chunks, closes it, and returns the bytes decoded in the
 * platform default charset.
 */
package hua.bel_test.AutoUpdata;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Utils {

    //将输入流转换为字符串
    public static String toStream(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = is.read(buffer)) != -1) {
            //读取数据并写到输出流中
            baos.write(buffer, 0, len);
        }
        is.close();
        baos.close();

        return baos.toString();
    }
}
