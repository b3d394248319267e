/*
 * Fourteen consecutive request codes from 0x1000 to 0x100D; each name states the decimal value, so
 * CODE_4106 is 0x100A.
 */
package app.chat.constants;

public interface RequestCodes {
    int CODE_4096 = 0x1000;
    int CODE_4097 = 0x1001;
    int CODE_4098 = 0x1002;
    int CODE_4099 = 0x1003;
    int CODE_4100 = 0x1004;
    int CODE_4101 = 0x1005;
    int CODE_4102 = 0x1006;
    int CODE_4103 = 0x1007;
    int CODE_4104 = 0x1008;
    int CODE_4105 = 0x1009;
    int CODE_4106 = 0x100A;
    int CODE_4107 = 0x100B;
    int CODE_4108 = 0x100C;
    int CODE_4109 = 0x100D;
}
