// Stand-in for message.GTCmdMessage of the Getui push SDK (not served by any registry): the result of a push command.
package com.igexin.sdk.message;

public class GTCmdMessage {
}
