/*
 * Contract for reporting exceptions, plus one shared i1lLLiILI constant for implementers.
 */
package app.error;

import com.smaato.sdk.core.errorreport.i1lLLiILI;

public interface ErrorHandler {

    i1lLLiILI ERROR_REPORTER = new i1lLLiILI(13);

    void reportError(Exception e);
}
