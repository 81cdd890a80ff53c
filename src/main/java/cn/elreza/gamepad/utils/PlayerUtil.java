/*
 * Picks the id for a newly joining player from the ids already held in a SparseArray: the lowest
 * free id when the existing ids leave a gap, otherwise one past the highest.
 */
package cn.elreza.gamepad.utils;

import android.util.Log;
import android.util.SparseArray;

import cn.elreza.gamepad.ConfigBuilder;
import cn.elreza.gamepad.bean.Player;

public class PlayerUtil {
    private static boolean debugEnabled = ConfigBuilder.debug;
    private static String logTag = "PlayerUtil";
    //产生玩家序号
    public static int genPlayerId(SparseArray<Player> array){
        if (array == null){
            return -1;
        }
        int maxVal = 0;
        int tempPlayId = 0;
        int[] arr = new int[array.size()];
        for (int i = 0; i < array.size(); i ++){
            Player p = array.valueAt(i);
            arr[i] = p.getId();
            maxVal = (p.getId() > maxVal) ? p.getId() : maxVal;
            if (debugEnabled)
                Log.i(logTag, "genPlayerId[]" + i + ":" + arr[i]);
        }

        // Fewer players than maxVal+1 means some id below maxVal is unused. For example, ids
        // {0,1,3} sort to [0,1,3], index 2 holds 3, so 2 is returned. Ids {0,1,2} fill 0..2, so
        // the else branch returns 3.
        if (array.size() < (maxVal + 1)){
            bubbleSort(arr);
            int i = 0;
            while(i < arr.length){
                if (i != arr[i]){
                    tempPlayId = i;
                    if (debugEnabled)
                        Log.i(logTag, "tempPlayId[?]" + tempPlayId + ":");
                    return tempPlayId;
                }
                i++;
            }
            // Reached only when every sorted position matches its index, and then returns 0.
            return tempPlayId;
        }else{
            tempPlayId = maxVal + 1;
            if (debugEnabled)
                Log.i(logTag, "tempPlayId++" + tempPlayId + ":");
            return tempPlayId;
        }
    }

    //冒泡排序
    public static void bubbleSort(int[] a) {

        for (int k = a.length - 1; k > 0; k--) {
            int i = 0;
            for (i = 0; i < k; i++) {
                if (a[i + 1] < a[i]) {
                    int temp = a[i];
                    a[i] = a[i + 1];
                    a[i + 1] = temp;
                }
            }

        }

    }
}
