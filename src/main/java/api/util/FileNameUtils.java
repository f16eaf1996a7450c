package api.util;

public class FileNameUtils {

    /** The id with every character that a file name cannot hold replaced by '_'. */
    public static String toFileName(String id) {
        return String.valueOf(id).replaceAll("[^\\w.-]", "_");
    }
}
