package app.phrases;

import o7.q_2;

import welnera.tj.rukyrgyzphrasebook.Main2Activity;

/**
 * Runs one action on the activity, chosen by kind.
 */
public final class ActivityCallback extends y7.j_2 implements x7.a_2 {
    public final int kind;


    public final Main2Activity activity;

    public ActivityCallback(Main2Activity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // invoke always returns q_2.a, whatever kind is.
        q_2 result= q_2.a;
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
