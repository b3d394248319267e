/*
 * Holds integer request codes that sit alongside those inherited from BaseConstants, so any type
 * that implements this interface sees both sets without qualification. The values run from 4111
 * through 4180 with no gaps, 70 in all, and each name ends in its own value. The declarations are
 * not in numeric order, so a free value is easiest to find by checking the numbers, not by the
 * position of the last line.
 */
package navigation;

import constants.BaseConstants;

public interface RequestCodes extends BaseConstants {

    /**
     * Interface fields are implicitly public, static and final, so these are compile-time
     * constants. All stay well below 65535, within the lower 16 bits that FragmentActivity allows
     * for request codes.
     */
    int CODE_4129 = 4129;
    int CODE_4130 = 4130;
    int CODE_4131 = 4131;
    int CODE_4132 = 4132;
    int CODE_4133 = 4133;
    int CODE_4134 = 4134;
    int CODE_4135 = 4135;
    int CODE_4136 = 4136;
    int CODE_4137 = 4137;
    int CODE_4138 = 4138;
    int CODE_4139 = 4139;
    int CODE_4140 = 4140;
    int CODE_4141 = 4141;
    int CODE_4142 = 4142;
    int CODE_4143 = 4143;
    int CODE_4144 = 4144;
    int CODE_4145 = 4145;
    int CODE_4146 = 4146;
    int CODE_4147 = 4147;
    int CODE_4148 = 4148;
    int CODE_4149 = 4149;
    int CODE_4150 = 4150;
    int CODE_4151 = 4151;
    int CODE_4152 = 4152;
    int CODE_4153 = 4153;
    int CODE_4154 = 4154;
    int CODE_4155 = 4155;
    int CODE_4156 = 4156;
    int CODE_4157 = 4157;
    int CODE_4158 = 4158;
    int CODE_4159 = 4159;
    int CODE_4160 = 4160;
    int CODE_4161 = 4161;
    int CODE_4162 = 4162;
    /**
     * From here the lower range 4111 to 4128 is interleaved with 4163 to 4180. A new code must not
     * repeat any existing value, or two results would become indistinguishable in
     * onActivityResult.
     */
    int CODE_4111 = 4111;
    int CODE_4163 = 4163;
    int CODE_4112 = 4112;

    int CODE_4164 = 4164;
    int CODE_4113 = 4113;
    int CODE_4165 = 4165;
    int CODE_4114 = 4114;

    int CODE_4166 = 4166;
    int CODE_4115 = 4115;
    int CODE_4167 = 4167;
    int CODE_4116 = 4116;

    int CODE_4168 = 4168;

    int CODE_4117 = 4117;
    int CODE_4169 = 4169;
    int CODE_4118 = 4118;
    int CODE_4170 = 4170;
    int CODE_4119 = 4119;
    int CODE_4171 = 4171;
    int CODE_4120 = 4120;
    int CODE_4172 = 4172;
    int CODE_4121 = 4121;
    int CODE_4173 = 4173;
    int CODE_4122 = 4122;
    int CODE_4174 = 4174;
    int CODE_4123 = 4123;
    int CODE_4175 = 4175;
    int CODE_4124 = 4124;
    int CODE_4176 = 4176;
    int CODE_4125 = 4125;
    int CODE_4177 = 4177;
    int CODE_4126 = 4126;
    int CODE_4178 = 4178;
    int CODE_4127 = 4127;
    int CODE_4179 = 4179;
    int CODE_4128 = 4128;
    int CODE_4180 = 4180;

}
