package common.result;

import support.result.ResultUtils;

/**
 * Stand-in for the one-tap login module's result JSON builder (same format as ResultUtils).
 */
public class ResultJson {
    public static String build(int code, String message, String detail) {
        return ResultUtils.buildResult(code, message, detail);
    }
}
