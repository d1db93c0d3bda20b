package app.phrases;

import kotlin.Unit;

import welnera.tj.rukyrgyzphrasebook.Main2Activity;

/**
 * Runs one action on the activity, chosen by kind.
 */
public final class ActivityCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;


    public final Main2Activity activity;

    public ActivityCallback(Main2Activity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // invoke always returns Unit.INSTANCE, whatever kind is.
        Unit result= Unit.INSTANCE;
        Main2Activity a=this.activity;
        int i=this.kind;
        // kind 0 hands over to the activity, any other kind closes it
        switch (i) {
            case 0:
                Main2Activity.proceed(a);
                break;
            default:
                a.finish();
        }
        return result;
    }
}
