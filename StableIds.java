import java.io.PrintWriter;
import java.lang.reflect.Field;

/**
 * Writes aapt2's --stable-ids file from the compiled class R, whose ids are the source of truth:
 * one line "com.belroren.v3.melodi:TYPE/NAME = 0xIDIDIDID" per field of each nested class of R.
 * Run from the build with the compiled classes on the class path: java StableIds.java OUTPUT
 */
public class StableIds {
  public static void main(String[] args) throws Exception {
    Class<?> r = Class.forName("com.belroren.v3.melodi.R");
    try (PrintWriter out = new PrintWriter(args[0], "UTF-8")) {
      for (Class<?> type : r.getDeclaredClasses()) {
        for (Field field : type.getDeclaredFields()) {
          out.printf("%s:%s/%s = 0x%08x%n",
              r.getPackageName(), type.getSimpleName(), field.getName(), field.getInt(null));
        }
      }
    }
  }
}
