/*
 * Read access to the six EventReq fields, each as a has method reporting presence plus a getter
 * for the value; KOMsgProtos$EventReq implements it.
 */
package cn.elreza.gamepad.server;

import com.google.protobuf.MessageOrBuilder;

public interface KOMsgProtos$EventReqOrBuilder extends MessageOrBuilder
{
    boolean hasEtype();
    
    int getEtype();
    
    boolean hasPaddata();
    
    int getPaddata();
    
    boolean hasAnalogx();
    
    float getAnalogx();
    
    boolean hasAnalogy();
    
    float getAnalogy();
    
    boolean hasEmuType();
    
    int getEmuType();
    
    boolean hasAction();
    
    int getAction();
}
