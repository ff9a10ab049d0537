package app.svg;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * 将 SVG path 字符串解析为 Path
 */
public class SvgPathParser {
    /**
     * Parse state is kept in fields, so one instance must not run two parses at once.
     * commandIndices is reused and cleared on every call.
     */
    public String path = null;
    public List<Integer> commandIndices = new ArrayList<>();
    public int index, length = 0;

    /**
     * 编译 path 获取命令集合
     */
    public Path parse(String path) {
        // A null path throws at length(). An empty path returns an empty Path.
        this.path = path;
        this.length = path.length();
        this.index = 0;

        Path result = new Path();
        result.setFillType(Path.FillType.WINDING);

        PointF cursor = new PointF();

        commandIndices.clear();

        // The first pass records the position of every ASCII letter. Letters with no case below
        // still count, and they end the previous command's arguments.
        while (index < length) {
            char command = this.path.charAt(index);
            if ('A' <= command && command <= 'Z') {     //大写命令
                commandIndices.add(index);
            } else if ('a' <= command && command <= 'z') {  //小写命令
                commandIndices.add(index);
            }
            index++;
        }

        // The arguments of command i are the text up to command i+1. For example, "M10,20L30,40Z"
        // gives indices 0, 6 and 12, so M gets "10,20".
        for (int i = 0; i < commandIndices.size(); i++) {//依次执行每个命令
            char c = path.charAt(commandIndices.get(i));    // 获取当前命令

            // 小写命令与大写命令一样按绝对坐标处理
            switch (c) {// 命令对应
                case 'm': {
                    String[] args = argsAt(i);
                    cursor.set(Float.parseFloat(args[0]), Float.parseFloat(args[1]));
                    result.moveTo(cursor.x, cursor.y);
                    break;
                }
                case 'M': {
                    String[] args = argsAt(i);
                    cursor.set(Float.parseFloat(args[0]), Float.parseFloat(args[1]));
                    result.moveTo(cursor.x, cursor.y);
                    break;
                }
                case 'h': {
                    String[] args = argsAt(i);
                    cursor.set(Float.parseFloat(args[0]), cursor.y);
                    result.lineTo(cursor.x, cursor.y);
                    break;
                }
                case 'H': {
                    String[] args = argsAt(i);
                    cursor.set(Float.parseFloat(args[0]), cursor.y);
                    result.lineTo(cursor.x, cursor.y);
                    break;
                }
                case 'v': {
                    String[] args = argsAt(i);
                    cursor.set(cursor.x, Float.parseFloat(args[0]));
                    result.lineTo(cursor.x, cursor.y);
                    break;
                }
                case 'V': {
                    String[] args = argsAt(i);
                    cursor.set(cursor.x, Float.parseFloat(args[0]));
                    result.lineTo(cursor.x, cursor.y);
                    break;
                }
                case 'Q': {
                    String[] args = argsAt(i);
                    cursor.set(Float.parseFloat(args[2]), Float.parseFloat(args[3]));
                    result.quadTo(Float.parseFloat(args[0]), Float.parseFloat(args[1]), Float.parseFloat(args[2]), Float.parseFloat(args[3]));
                    break;
                }
                case 'q': {
                    String[] args = argsAt(i);
                    cursor.set(Float.parseFloat(args[2]), Float.parseFloat(args[3]));
                    result.quadTo(Float.parseFloat(args[0]), Float.parseFloat(args[1]), Float.parseFloat(args[2]), Float.parseFloat(args[3]));
                    break;
                }
                // The control point is the current cursor, so quadTo must run before the cursor
                // moves.
                case 'T': {
                    String[] args = argsAt(i);
                    result.quadTo(cursor.x, cursor.y, Float.parseFloat(args[0]), Float.parseFloat(args[1]));
                    cursor.set(Float.parseFloat(args[0]), Float.parseFloat(args[1]));
                    break;
                }
                // The first control point is the current cursor. The cursor moves to the end point
                // only after cubicTo.
                case 'S': {
                    String[] args = argsAt(i);
                    result.cubicTo(cursor.x, cursor.y, Float.parseFloat(args[0]), Float.parseFloat(args[1]), Float.parseFloat(args[2]), Float.parseFloat(args[3]));
                    cursor.set(Float.parseFloat(args[2]), Float.parseFloat(args[3]));
                    break;
                }
                // Same order as T: the old cursor is the control point, so it is read before being
                // updated.
                case 't': {
                    String[] args = argsAt(i);
                    result.quadTo(cursor.x, cursor.y, Float.parseFloat(args[0]), Float.parseFloat(args[1]));
                    cursor.set(Float.parseFloat(args[0]), Float.parseFloat(args[1]));
                    break;
                }
                case 's': {
                    String[] args = argsAt(i);
                    result.cubicTo(cursor.x, cursor.y, Float.parseFloat(args[0]), Float.parseFloat(args[1]), Float.parseFloat(args[2]), Float.parseFloat(args[3]));
                    cursor.set(Float.parseFloat(args[2]), Float.parseFloat(args[3]));
                    break;
                }
                case 'C': {
                    String[] args = argsAt(i);
                    cursor.set(Float.parseFloat(args[4]), Float.parseFloat(args[5]));
                    result.cubicTo(Float.parseFloat(args[0]), Float.parseFloat(args[1]), Float.parseFloat(args[2]), Float.parseFloat(args[3]), Float.parseFloat(args[4]), Float.parseFloat(args[5]));
                    break;
                }
                case 'c': {
                    String[] args = argsAt(i);
                    cursor.set(Float.parseFloat(args[4]), Float.parseFloat(args[5]));
                    result.cubicTo(Float.parseFloat(args[0]), Float.parseFloat(args[1]), Float.parseFloat(args[2]), Float.parseFloat(args[3]), Float.parseFloat(args[4]), Float.parseFloat(args[5]));
                    break;
                }
                case 'l': {
                    String[] args = argsAt(i);
                    cursor.set(Float.parseFloat(args[0]), Float.parseFloat(args[1]));
                    result.lineTo(cursor.x, cursor.y);
                    break;
                }
                case 'L': {
                    String[] args = argsAt(i);
                    cursor.set(Float.parseFloat(args[0]), Float.parseFloat(args[1]));
                    result.lineTo(cursor.x, cursor.y);
                    break;
                }
                // Close takes no arguments and never calls argsAt, so it can be the last command.
                case 'z':
                case 'Z': {
                    result.close();
                    break;
                }
                default: break;
            }
        }
        return result;
    }

    // 获取命令对应的参数
    public final String[] argsAt(int i) {
        // Arguments are split on commas only. Float.parseFloat ignores surrounding spaces, but a
        // space-separated pair stays one token and throws NumberFormatException.
        int start = commandIndices.get(i) + 1;
        int end = commandIndices.get(i + 1);
        return path.substring(start, end).split(",");
    }

}
