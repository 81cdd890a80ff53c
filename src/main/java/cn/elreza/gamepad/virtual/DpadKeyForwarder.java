/*
 * Forwards each dpad key event made by the joystick-to-dpad converter to the remote binder in
 * IVGPSImp, with the player found by the event's own device id; a RemoteException is printed and
 * the event is dropped.
 */
package cn.elreza.gamepad.virtual;

import android.os.RemoteException;
import android.view.KeyEvent;

import cn.elreza.gamepad.GamePadManager;
import cn.elreza.gamepad.bean.Player;
import cn.elreza.gamepad.mapping.Joystick2DpadEvent.OnDpadKeyEventLinster;

class DpadKeyForwarder implements OnDpadKeyEventLinster {
    final PadEventDispatcher dispatcher;

    DpadKeyForwarder(PadEventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onDpadKey(int deviceId, KeyEvent keyEvent) {
        try {
            // The player is looked up from keyEvent.getDeviceId(), not from the deviceId argument.
            Player player = GamePadManager.getInstance().getPlayer(keyEvent.getDeviceId());
            IVGPSImp.mBinder.onPlayerKeyEvent(player, keyEvent);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
