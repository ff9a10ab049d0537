package app.svg;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 将 SVG path 字符串解析为 Path
 */
public class SvgPathParser {
    /**
     * Parse state is kept in fields, so one instance must not run two parses at once.
     * commandIndices is reused and cleared on every call. offset is the first argument of the
     * current group when one command letter is followed by several argument groups.
     */
    public String path = null;
    public List<Integer> commandIndices = new ArrayList<>();
    public int index, length = 0;
    public int offset = 0;

    /**
     * 编译 path 获取命令集合
     */
    public Path parse(String path) {
        // A null path throws at length(). An empty path returns an empty Path.
        this.path = path;
        this.length = path.length();
        this.index = 0;
        this.offset = 0;

        Path result = new Path();
        result.setFillType(Path.FillType.WINDING);

        PointF cursor = new PointF();
        PointF start = new PointF();    // 当前子路径起点, Z 后回到这里
        PointF control = new PointF();  // 上一条 Q/T 的控制点或 C/S 的第二控制点
        char prev = 0;                  // 上一条命令, T/S 据此判断是否反射 control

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

        // The arguments of command i are the text up to command i+1, or to the end of the path for
        // the last command. For example, "M10,20L30,40Z" gives indices 0, 6 and 12, so M gets "10,20".
        for (int i = 0; i < commandIndices.size(); i++) {//依次执行每个命令
            char c = path.charAt(commandIndices.get(i));    // 获取当前命令
            if (offset > 0 && (c == 'M' || c == 'm')) {
                c = c == 'M' ? 'L' : 'l';   // M/m 之后的其余坐标对是隐式的 L/l
            }

            // 小写命令相对当前点 cursor 处理
            switch (c) {// 命令对应
                case 'm': {
                    String[] args = argsAt(i);
                    cursor.offset(Float.parseFloat(args[0]), Float.parseFloat(args[1]));
                    result.moveTo(cursor.x, cursor.y);
                    start.set(cursor);
                    break;
                }
                case 'M': {
                    String[] args = argsAt(i);
                    cursor.set(Float.parseFloat(args[0]), Float.parseFloat(args[1]));
                    result.moveTo(cursor.x, cursor.y);
                    start.set(cursor);
                    break;
                }
                case 'h': {
                    String[] args = argsAt(i);
                    cursor.offset(Float.parseFloat(args[0]), 0);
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
                    cursor.offset(0, Float.parseFloat(args[0]));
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
                    control.set(Float.parseFloat(args[0]), Float.parseFloat(args[1]));
                    cursor.set(Float.parseFloat(args[2]), Float.parseFloat(args[3]));
                    result.quadTo(Float.parseFloat(args[0]), Float.parseFloat(args[1]), Float.parseFloat(args[2]), Float.parseFloat(args[3]));
                    break;
                }
                case 'q': {
                    String[] args = argsAt(i);
                    control.set(cursor.x + Float.parseFloat(args[0]), cursor.y + Float.parseFloat(args[1]));
                    cursor.offset(Float.parseFloat(args[2]), Float.parseFloat(args[3]));
                    result.quadTo(control.x, control.y, cursor.x, cursor.y);
                    break;
                }
                // The control point is the previous Q/q/T/t control point reflected about the cursor
                // (the cursor itself after any other command), so it is set before the cursor moves.
                case 'T': {
                    String[] args = argsAt(i);
                    reflect(control, cursor, "QqTt".indexOf(prev) >= 0);
                    result.quadTo(control.x, control.y, Float.parseFloat(args[0]), Float.parseFloat(args[1]));
                    cursor.set(Float.parseFloat(args[0]), Float.parseFloat(args[1]));
                    break;
                }
                // The first control point is the previous C/c/S/s second control point reflected about
                // the cursor (the cursor itself after any other command). The cursor moves to the end
                // point only after cubicTo.
                case 'S': {
                    String[] args = argsAt(i);
                    reflect(control, cursor, "CcSs".indexOf(prev) >= 0);
                    float x1 = control.x, y1 = control.y;
                    control.set(Float.parseFloat(args[0]), Float.parseFloat(args[1]));
                    result.cubicTo(x1, y1, control.x, control.y, Float.parseFloat(args[2]), Float.parseFloat(args[3]));
                    cursor.set(Float.parseFloat(args[2]), Float.parseFloat(args[3]));
                    break;
                }
                // Same order as T: the control point is taken from the old cursor before it is
                // updated.
                case 't': {
                    String[] args = argsAt(i);
                    reflect(control, cursor, "QqTt".indexOf(prev) >= 0);
                    result.quadTo(control.x, control.y, cursor.x + Float.parseFloat(args[0]), cursor.y + Float.parseFloat(args[1]));
                    cursor.offset(Float.parseFloat(args[0]), Float.parseFloat(args[1]));
                    break;
                }
                case 's': {
                    String[] args = argsAt(i);
                    reflect(control, cursor, "CcSs".indexOf(prev) >= 0);
                    float x1 = control.x, y1 = control.y;
                    control.set(cursor.x + Float.parseFloat(args[0]), cursor.y + Float.parseFloat(args[1]));
                    result.cubicTo(x1, y1, control.x, control.y, cursor.x + Float.parseFloat(args[2]), cursor.y + Float.parseFloat(args[3]));
                    cursor.offset(Float.parseFloat(args[2]), Float.parseFloat(args[3]));
                    break;
                }
                case 'C': {
                    String[] args = argsAt(i);
                    control.set(Float.parseFloat(args[2]), Float.parseFloat(args[3]));
                    cursor.set(Float.parseFloat(args[4]), Float.parseFloat(args[5]));
                    result.cubicTo(Float.parseFloat(args[0]), Float.parseFloat(args[1]), Float.parseFloat(args[2]), Float.parseFloat(args[3]), Float.parseFloat(args[4]), Float.parseFloat(args[5]));
                    break;
                }
                case 'c': {
                    String[] args = argsAt(i);
                    control.set(cursor.x + Float.parseFloat(args[2]), cursor.y + Float.parseFloat(args[3]));
                    result.cubicTo(cursor.x + Float.parseFloat(args[0]), cursor.y + Float.parseFloat(args[1]), control.x, control.y, cursor.x + Float.parseFloat(args[4]), cursor.y + Float.parseFloat(args[5]));
                    cursor.offset(Float.parseFloat(args[4]), Float.parseFloat(args[5]));
                    break;
                }
                case 'l': {
                    String[] args = argsAt(i);
                    cursor.offset(Float.parseFloat(args[0]), Float.parseFloat(args[1]));
                    result.lineTo(cursor.x, cursor.y);
                    break;
                }
                case 'L': {
                    String[] args = argsAt(i);
                    cursor.set(Float.parseFloat(args[0]), Float.parseFloat(args[1]));
                    result.lineTo(cursor.x, cursor.y);
                    break;
                }
                // 椭圆弧: rx ry x-axis-rotation large-arc-flag sweep-flag x y
                case 'A': {
                    String[] args = argsAt(i);
                    arcTo(result, cursor, args, Float.parseFloat(args[5]), Float.parseFloat(args[6]));
                    cursor.set(Float.parseFloat(args[5]), Float.parseFloat(args[6]));
                    break;
                }
                case 'a': {
                    String[] args = argsAt(i);
                    arcTo(result, cursor, args, cursor.x + Float.parseFloat(args[5]), cursor.y + Float.parseFloat(args[6]));
                    cursor.offset(Float.parseFloat(args[5]), Float.parseFloat(args[6]));
                    break;
                }
                // Close takes no arguments and never calls argsAt. The cursor goes back to the start
                // of the subpath.
                case 'z':
                case 'Z': {
                    result.close();
                    cursor.set(start);
                    break;
                }
                default: break;
            }
            prev = c;
            // Each further argument group after the same letter runs the command again.
            int count = "HhVv".indexOf(c) >= 0 ? 1 : "MmLlTt".indexOf(c) >= 0 ? 2 : "QqSs".indexOf(c) >= 0 ? 4 : "Cc".indexOf(c) >= 0 ? 6 : "Aa".indexOf(c) >= 0 ? 7 : 0;
            if (count > 0 && argsAt(i).length > count) {
                offset += count;
                i--;
            } else {
                offset = 0;
            }
        }
        return result;
    }

    // 获取命令对应的参数
    public final String[] argsAt(int i) {
        // Arguments are split on commas and whitespace, and start at offset.
        int start = commandIndices.get(i) + 1;
        int end = i + 1 < commandIndices.size() ? commandIndices.get(i + 1) : path.length();
        String[] args = path.substring(start, end).trim().split("[,\\s]+");
        return Arrays.copyOfRange(args, offset, args.length);
    }

    // 平滑命令的控制点: 紧跟同类命令时为上一个控制点关于 cursor 的对称点, 否则就是 cursor
    private static void reflect(PointF control, PointF cursor, boolean afterSameKind) {
        control.set(afterSameKind ? 2 * cursor.x - control.x : cursor.x, afterSameKind ? 2 * cursor.y - control.y : cursor.y);
    }

    // 按 SVG 1.1 F.6.5/F.6.6 由端点求圆心和角度, 再把椭圆弧按每段不超过 90 度画成三次贝塞尔曲线
    private static void arcTo(Path result, PointF from, String[] args, float x, float y) {
        float rx = Math.abs(Float.parseFloat(args[0])), ry = Math.abs(Float.parseFloat(args[1]));
        boolean large = Float.parseFloat(args[3]) != 0, sweep = Float.parseFloat(args[4]) != 0;
        if (from.x == x && from.y == y) {
            return;     // 端点相同时省略该弧
        }
        if (rx == 0 || ry == 0) {
            result.lineTo(x, y);
            return;
        }
        // m maps the frame where the ellipse is the unit circle onto the path (scale, then rotate).
        Matrix m = new Matrix();
        m.setScale(rx, ry);
        m.postRotate(Float.parseFloat(args[2]));
        Matrix inverse = new Matrix();
        m.invert(inverse);
        float[] p = {from.x, from.y, x, y};
        inverse.mapPoints(p);
        // Radii too small for the ends are scaled up (r > 1); then the centre is the midpoint.
        double dx = (p[2] - p[0]) / 2, dy = (p[3] - p[1]) / 2, half = Math.hypot(dx, dy), r = Math.max(1, half);
        double k = Math.sqrt(r * r - half * half) / half * (large != sweep ? 1 : -1);
        double cx = p[0] + dx - k * dy, cy = p[1] + dy + k * dx;
        double a = Math.atan2(p[1] - cy, p[0] - cx), delta = Math.atan2(p[3] - cy, p[2] - cx) - a;
        if (sweep && delta < 0) {
            delta += 2 * Math.PI;
        } else if (!sweep && delta > 0) {
            delta -= 2 * Math.PI;
        }
        int n = (int) Math.ceil(Math.abs(delta) / (Math.PI / 2));
        double step = delta / n, t = 4.0 / 3 * Math.tan(step / 4);
        for (int j = 0; j < n; j++, a += step) {
            double b = a + step;
            float[] q = {(float) (cx + r * (Math.cos(a) - t * Math.sin(a))), (float) (cy + r * (Math.sin(a) + t * Math.cos(a))),
                    (float) (cx + r * (Math.cos(b) + t * Math.sin(b))), (float) (cy + r * (Math.sin(b) - t * Math.cos(b))),
                    (float) (cx + r * Math.cos(b)), (float) (cy + r * Math.sin(b))};
            m.mapPoints(q);
            result.cubicTo(q[0], q[1], q[2], q[3], q[4], q[5]);
        }
    }

}
