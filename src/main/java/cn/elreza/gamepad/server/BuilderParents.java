package cn.elreza.gamepad.server;

import com.google.protobuf.GeneratedMessage;

/**
 * GeneratedMessage.BuilderParent is protected inside GeneratedMessage, so only a subclass may name
 * it. The top-level builders hand their parent through this class. Never instantiated.
 */
abstract class BuilderParents extends GeneratedMessage {
    static GeneratedMessage.BuilderParent cast(Object parent) {
        return (GeneratedMessage.BuilderParent) parent;
    }
}
