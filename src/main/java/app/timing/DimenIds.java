/*
 * Holds integer ids for dimension resources as public static fields with no methods, so other code
 * can look up a size by field name. Apart from base_dpi, every field is named dp_ plus a number.
 * The dp_ fields take consecutive values in declaration order, and that order follows the string
 * order of the names, not their numeric order. The fields are not final, so an assignment to one
 * would change what every later read sees; nothing in this class assigns them after
 * initialization. Being abstract, the class cannot be created directly with new.
 */
package app.timing;

/** Dimension resource ids. */
public abstract class DimenIds {
  /**
   * base_dpi is the only field outside the dp_ run, and its value lies well below the first dp_
   * id, 0x7f070180, so it is not part of the consecutive block and cannot be reached by counting
   * from a dp_ field.
   */
  public static int base_dpi = 0x7f07005d;

  /**
   * The dp_ block starts here at 0x7f070180 and climbs by one per field to dp_99, so never compute
   * one id from another by size: dp_1 plus one gives dp_10, not dp_2.
   */
  public static int dp_1 = 0x7f070180;

  /**
   * dp_10 follows dp_1 because the names sort as strings: dp_1, dp_10, dp_100 through dp_109, then
   * dp_11. That makes dp_10 0x7f070181 and dp_100 0x7f070182.
   */
  public static int dp_10 = 0x7f070181;

  public static int dp_100 = 0x7f070182;

  public static int dp_101 = 0x7f070183;

  public static int dp_102 = 0x7f070184;

  public static int dp_103 = 0x7f070185;

  public static int dp_104 = 0x7f070186;

  public static int dp_105 = 0x7f070187;

  public static int dp_106 = 0x7f070188;

  public static int dp_107 = 0x7f070189;

  public static int dp_108 = 0x7f07018a;

  public static int dp_109 = 0x7f07018b;

  /**
   * dp_11 comes only after the ten dp_10x names: dp_109 is 0x7f07018b, and dp_11 takes the next
   * value, 0x7f07018c.
   */
  public static int dp_11 = 0x7f07018c;

  public static int dp_110 = 0x7f07018d;

  public static int dp_111 = 0x7f07018e;

  public static int dp_112 = 0x7f07018f;

  public static int dp_113 = 0x7f070190;

  public static int dp_114 = 0x7f070191;

  public static int dp_115 = 0x7f070192;

  public static int dp_116 = 0x7f070193;

  public static int dp_117 = 0x7f070194;

  public static int dp_118 = 0x7f070195;

  public static int dp_119 = 0x7f070196;

  /**
   * Each two-digit name up to dp_29 likewise opens a group of itself plus its ten three-digit
   * extensions; for example, dp_12 is 0x7f070197 and is followed by dp_120 to dp_129.
   */
  public static int dp_12 = 0x7f070197;

  public static int dp_120 = 0x7f070198;

  public static int dp_121 = 0x7f070199;

  public static int dp_122 = 0x7f07019a;

  public static int dp_123 = 0x7f07019b;

  public static int dp_124 = 0x7f07019c;

  public static int dp_125 = 0x7f07019d;

  public static int dp_126 = 0x7f07019e;

  public static int dp_127 = 0x7f07019f;

  public static int dp_128 = 0x7f0701a0;

  public static int dp_129 = 0x7f0701a1;

  public static int dp_13 = 0x7f0701a2;

  public static int dp_130 = 0x7f0701a3;

  public static int dp_131 = 0x7f0701a4;

  public static int dp_132 = 0x7f0701a5;

  public static int dp_133 = 0x7f0701a6;

  public static int dp_134 = 0x7f0701a7;

  public static int dp_135 = 0x7f0701a8;

  public static int dp_136 = 0x7f0701a9;

  public static int dp_137 = 0x7f0701aa;

  public static int dp_138 = 0x7f0701ab;

  public static int dp_139 = 0x7f0701ac;

  public static int dp_14 = 0x7f0701ad;

  public static int dp_140 = 0x7f0701ae;

  public static int dp_141 = 0x7f0701af;

  public static int dp_142 = 0x7f0701b0;

  public static int dp_143 = 0x7f0701b1;

  public static int dp_144 = 0x7f0701b2;

  public static int dp_145 = 0x7f0701b3;

  public static int dp_146 = 0x7f0701b4;

  public static int dp_147 = 0x7f0701b5;

  public static int dp_148 = 0x7f0701b6;

  public static int dp_149 = 0x7f0701b7;

  public static int dp_15 = 0x7f0701b8;

  public static int dp_150 = 0x7f0701b9;

  public static int dp_151 = 0x7f0701ba;

  public static int dp_152 = 0x7f0701bb;

  public static int dp_153 = 0x7f0701bc;

  public static int dp_154 = 0x7f0701bd;

  public static int dp_155 = 0x7f0701be;

  public static int dp_156 = 0x7f0701bf;

  public static int dp_157 = 0x7f0701c0;

  public static int dp_158 = 0x7f0701c1;

  public static int dp_159 = 0x7f0701c2;

  public static int dp_16 = 0x7f0701c3;

  public static int dp_160 = 0x7f0701c4;

  public static int dp_161 = 0x7f0701c5;

  public static int dp_162 = 0x7f0701c6;

  public static int dp_163 = 0x7f0701c7;

  public static int dp_164 = 0x7f0701c8;

  public static int dp_165 = 0x7f0701c9;

  public static int dp_166 = 0x7f0701ca;

  public static int dp_167 = 0x7f0701cb;

  public static int dp_168 = 0x7f0701cc;

  public static int dp_169 = 0x7f0701cd;

  public static int dp_17 = 0x7f0701ce;

  public static int dp_170 = 0x7f0701cf;

  public static int dp_171 = 0x7f0701d0;

  public static int dp_172 = 0x7f0701d1;

  public static int dp_173 = 0x7f0701d2;

  public static int dp_174 = 0x7f0701d3;

  public static int dp_175 = 0x7f0701d4;

  public static int dp_176 = 0x7f0701d5;

  public static int dp_177 = 0x7f0701d6;

  public static int dp_178 = 0x7f0701d7;

  public static int dp_179 = 0x7f0701d8;

  public static int dp_18 = 0x7f0701d9;

  public static int dp_180 = 0x7f0701da;

  public static int dp_181 = 0x7f0701db;

  public static int dp_182 = 0x7f0701dc;

  public static int dp_183 = 0x7f0701dd;

  public static int dp_184 = 0x7f0701de;

  public static int dp_185 = 0x7f0701df;

  public static int dp_186 = 0x7f0701e0;

  public static int dp_187 = 0x7f0701e1;

  public static int dp_188 = 0x7f0701e2;

  public static int dp_189 = 0x7f0701e3;

  public static int dp_19 = 0x7f0701e4;

  public static int dp_190 = 0x7f0701e5;

  public static int dp_191 = 0x7f0701e6;

  public static int dp_192 = 0x7f0701e7;

  public static int dp_193 = 0x7f0701e8;

  public static int dp_194 = 0x7f0701e9;

  public static int dp_195 = 0x7f0701ea;

  public static int dp_196 = 0x7f0701eb;

  public static int dp_197 = 0x7f0701ec;

  public static int dp_198 = 0x7f0701ed;

  public static int dp_199 = 0x7f0701ee;

  /**
   * dp_2 sits after dp_199, at 0x7f0701ef, one past dp_199's 0x7f0701ee, because the string dp_2
   * sorts after every name that begins dp_1.
   */
  public static int dp_2 = 0x7f0701ef;

  public static int dp_20 = 0x7f0701f0;

  public static int dp_200 = 0x7f0701f1;

  public static int dp_201 = 0x7f0701f2;

  public static int dp_202 = 0x7f0701f3;

  public static int dp_203 = 0x7f0701f4;

  public static int dp_204 = 0x7f0701f5;

  public static int dp_205 = 0x7f0701f6;

  public static int dp_206 = 0x7f0701f7;

  public static int dp_207 = 0x7f0701f8;

  public static int dp_208 = 0x7f0701f9;

  public static int dp_209 = 0x7f0701fa;

  public static int dp_21 = 0x7f0701fb;

  public static int dp_210 = 0x7f0701fc;

  public static int dp_211 = 0x7f0701fd;

  public static int dp_212 = 0x7f0701fe;

  public static int dp_213 = 0x7f0701ff;

  public static int dp_214 = 0x7f070200;

  public static int dp_215 = 0x7f070201;

  public static int dp_216 = 0x7f070202;

  public static int dp_217 = 0x7f070203;

  public static int dp_218 = 0x7f070204;

  public static int dp_219 = 0x7f070205;

  public static int dp_22 = 0x7f070206;

  public static int dp_220 = 0x7f070207;

  public static int dp_221 = 0x7f070208;

  public static int dp_222 = 0x7f070209;

  public static int dp_223 = 0x7f07020a;

  public static int dp_224 = 0x7f07020b;

  public static int dp_225 = 0x7f07020c;

  public static int dp_226 = 0x7f07020d;

  public static int dp_227 = 0x7f07020e;

  public static int dp_228 = 0x7f07020f;

  public static int dp_229 = 0x7f070210;

  public static int dp_23 = 0x7f070211;

  public static int dp_230 = 0x7f070212;

  public static int dp_231 = 0x7f070213;

  public static int dp_232 = 0x7f070214;

  public static int dp_233 = 0x7f070215;

  public static int dp_234 = 0x7f070216;

  public static int dp_235 = 0x7f070217;

  public static int dp_236 = 0x7f070218;

  public static int dp_237 = 0x7f070219;

  public static int dp_238 = 0x7f07021a;

  public static int dp_239 = 0x7f07021b;

  public static int dp_24 = 0x7f07021c;

  public static int dp_240 = 0x7f07021d;

  public static int dp_241 = 0x7f07021e;

  public static int dp_242 = 0x7f07021f;

  public static int dp_243 = 0x7f070220;

  public static int dp_244 = 0x7f070221;

  public static int dp_245 = 0x7f070222;

  public static int dp_246 = 0x7f070223;

  public static int dp_247 = 0x7f070224;

  public static int dp_248 = 0x7f070225;

  public static int dp_249 = 0x7f070226;

  public static int dp_25 = 0x7f070227;

  public static int dp_250 = 0x7f070228;

  public static int dp_251 = 0x7f070229;

  public static int dp_252 = 0x7f07022a;

  public static int dp_253 = 0x7f07022b;

  public static int dp_254 = 0x7f07022c;

  public static int dp_255 = 0x7f07022d;

  public static int dp_256 = 0x7f07022e;

  public static int dp_257 = 0x7f07022f;

  public static int dp_258 = 0x7f070230;

  public static int dp_259 = 0x7f070231;

  public static int dp_26 = 0x7f070232;

  public static int dp_260 = 0x7f070233;

  public static int dp_261 = 0x7f070234;

  public static int dp_262 = 0x7f070235;

  public static int dp_263 = 0x7f070236;

  public static int dp_264 = 0x7f070237;

  public static int dp_265 = 0x7f070238;

  public static int dp_266 = 0x7f070239;

  public static int dp_267 = 0x7f07023a;

  public static int dp_268 = 0x7f07023b;

  public static int dp_269 = 0x7f07023c;

  public static int dp_27 = 0x7f07023d;

  public static int dp_270 = 0x7f07023e;

  public static int dp_271 = 0x7f07023f;

  public static int dp_272 = 0x7f070240;

  public static int dp_273 = 0x7f070241;

  public static int dp_274 = 0x7f070242;

  public static int dp_275 = 0x7f070243;

  public static int dp_276 = 0x7f070244;

  public static int dp_277 = 0x7f070245;

  public static int dp_278 = 0x7f070246;

  public static int dp_279 = 0x7f070247;

  public static int dp_28 = 0x7f070248;

  public static int dp_280 = 0x7f070249;

  public static int dp_281 = 0x7f07024a;

  public static int dp_282 = 0x7f07024b;

  public static int dp_283 = 0x7f07024c;

  public static int dp_284 = 0x7f07024d;

  public static int dp_285 = 0x7f07024e;

  public static int dp_286 = 0x7f07024f;

  public static int dp_287 = 0x7f070250;

  public static int dp_288 = 0x7f070251;

  public static int dp_289 = 0x7f070252;

  public static int dp_29 = 0x7f070253;

  public static int dp_290 = 0x7f070254;

  public static int dp_291 = 0x7f070255;

  public static int dp_292 = 0x7f070256;

  public static int dp_293 = 0x7f070257;

  public static int dp_294 = 0x7f070258;

  public static int dp_295 = 0x7f070259;

  public static int dp_296 = 0x7f07025a;

  public static int dp_297 = 0x7f07025b;

  public static int dp_298 = 0x7f07025c;

  public static int dp_299 = 0x7f07025d;

  /**
   * dp_3 follows dp_299 at 0x7f07025e. The dp_30 group that comes next is the first whose
   * three-digit names are spaced two apart.
   */
  public static int dp_3 = 0x7f07025e;

  public static int dp_30 = 0x7f07025f;

  /**
   * dp_300 ends the run in which every whole number from 1 up has a field. Above it the sizes step
   * by two, so there is no dp_301, and code that names one will not compile.
   */
  public static int dp_300 = 0x7f070260;

  /**
   * From dp_302 to dp_400 the named sizes go up by two, giving fifty fields. With fewer
   * three-digit names per prefix the groups shrink, so dp_30 is followed only by dp_300 to dp_308
   * before dp_31 at 0x7f070265.
   */
  public static int dp_302 = 0x7f070261;

  public static int dp_304 = 0x7f070262;

  public static int dp_306 = 0x7f070263;

  public static int dp_308 = 0x7f070264;

  /**
   * dp_31 lands between dp_308 and dp_310 because the shorter string sorts first, just as dp_3
   * came before dp_30.
   */
  public static int dp_31 = 0x7f070265;

  public static int dp_310 = 0x7f070266;

  public static int dp_312 = 0x7f070267;

  public static int dp_314 = 0x7f070268;

  public static int dp_316 = 0x7f070269;

  public static int dp_318 = 0x7f07026a;

  public static int dp_32 = 0x7f07026b;

  public static int dp_320 = 0x7f07026c;

  public static int dp_322 = 0x7f07026d;

  public static int dp_324 = 0x7f07026e;

  public static int dp_326 = 0x7f07026f;

  public static int dp_328 = 0x7f070270;

  public static int dp_33 = 0x7f070271;

  public static int dp_330 = 0x7f070272;

  public static int dp_332 = 0x7f070273;

  public static int dp_334 = 0x7f070274;

  public static int dp_336 = 0x7f070275;

  public static int dp_338 = 0x7f070276;

  public static int dp_34 = 0x7f070277;

  public static int dp_340 = 0x7f070278;

  public static int dp_342 = 0x7f070279;

  public static int dp_344 = 0x7f07027a;

  public static int dp_346 = 0x7f07027b;

  public static int dp_348 = 0x7f07027c;

  public static int dp_35 = 0x7f07027d;

  public static int dp_350 = 0x7f07027e;

  public static int dp_352 = 0x7f07027f;

  public static int dp_354 = 0x7f070280;

  public static int dp_356 = 0x7f070281;

  public static int dp_358 = 0x7f070282;

  public static int dp_36 = 0x7f070283;

  public static int dp_360 = 0x7f070284;

  public static int dp_362 = 0x7f070285;

  public static int dp_364 = 0x7f070286;

  public static int dp_366 = 0x7f070287;

  public static int dp_368 = 0x7f070288;

  public static int dp_37 = 0x7f070289;

  public static int dp_370 = 0x7f07028a;

  public static int dp_372 = 0x7f07028b;

  public static int dp_374 = 0x7f07028c;

  public static int dp_376 = 0x7f07028d;

  public static int dp_378 = 0x7f07028e;

  public static int dp_38 = 0x7f07028f;

  public static int dp_380 = 0x7f070290;

  public static int dp_382 = 0x7f070291;

  public static int dp_384 = 0x7f070292;

  public static int dp_386 = 0x7f070293;

  public static int dp_388 = 0x7f070294;

  public static int dp_39 = 0x7f070295;

  public static int dp_390 = 0x7f070296;

  public static int dp_392 = 0x7f070297;

  public static int dp_394 = 0x7f070298;

  public static int dp_396 = 0x7f070299;

  public static int dp_398 = 0x7f07029a;

  /**
   * dp_4 follows dp_398, the last even size below 400, at 0x7f07029b.
   */
  public static int dp_4 = 0x7f07029b;

  public static int dp_40 = 0x7f07029c;

  public static int dp_400 = 0x7f07029d;

  /**
   * From dp_402 to dp_506 the sizes go up by four, giving 27 fields; there is no dp_404, so the
   * next size field is dp_406.
   */
  public static int dp_402 = 0x7f07029e;

  public static int dp_406 = 0x7f07029f;

  public static int dp_41 = 0x7f0702a0;

  public static int dp_410 = 0x7f0702a1;

  public static int dp_414 = 0x7f0702a2;

  public static int dp_418 = 0x7f0702a3;

  public static int dp_42 = 0x7f0702a4;

  public static int dp_422 = 0x7f0702a5;

  public static int dp_426 = 0x7f0702a6;

  public static int dp_43 = 0x7f0702a7;

  public static int dp_430 = 0x7f0702a8;

  public static int dp_434 = 0x7f0702a9;

  public static int dp_438 = 0x7f0702aa;

  public static int dp_44 = 0x7f0702ab;

  public static int dp_442 = 0x7f0702ac;

  public static int dp_446 = 0x7f0702ad;

  public static int dp_45 = 0x7f0702ae;

  public static int dp_450 = 0x7f0702af;

  public static int dp_454 = 0x7f0702b0;

  public static int dp_458 = 0x7f0702b1;

  public static int dp_46 = 0x7f0702b2;

  public static int dp_462 = 0x7f0702b3;

  public static int dp_466 = 0x7f0702b4;

  public static int dp_47 = 0x7f0702b5;

  public static int dp_470 = 0x7f0702b6;

  public static int dp_474 = 0x7f0702b7;

  public static int dp_478 = 0x7f0702b8;

  public static int dp_48 = 0x7f0702b9;

  public static int dp_482 = 0x7f0702ba;

  public static int dp_486 = 0x7f0702bb;

  public static int dp_49 = 0x7f0702bc;

  public static int dp_490 = 0x7f0702bd;

  public static int dp_494 = 0x7f0702be;

  public static int dp_498 = 0x7f0702bf;

  /**
   * dp_5 follows dp_498 at 0x7f0702c0. dp_50 then opens a group holding only dp_502 and dp_506
   * before dp_51.
   */
  public static int dp_5 = 0x7f0702c0;

  public static int dp_50 = 0x7f0702c1;

  public static int dp_502 = 0x7f0702c2;

  public static int dp_506 = 0x7f0702c3;

  public static int dp_51 = 0x7f0702c4;

  /**
   * After dp_506 the next size is dp_516, and from there sizes step by eight up to dp_612, giving
   * 13 fields. A group therefore holds one or two names, such as dp_52 then dp_524, or dp_54 then
   * dp_540 and dp_548.
   */
  public static int dp_516 = 0x7f0702c5;

  public static int dp_52 = 0x7f0702c6;

  public static int dp_524 = 0x7f0702c7;

  public static int dp_53 = 0x7f0702c8;

  public static int dp_532 = 0x7f0702c9;

  public static int dp_54 = 0x7f0702ca;

  public static int dp_540 = 0x7f0702cb;

  public static int dp_548 = 0x7f0702cc;

  public static int dp_55 = 0x7f0702cd;

  public static int dp_556 = 0x7f0702ce;

  public static int dp_56 = 0x7f0702cf;

  public static int dp_564 = 0x7f0702d0;

  public static int dp_57 = 0x7f0702d1;

  public static int dp_572 = 0x7f0702d2;

  public static int dp_58 = 0x7f0702d3;

  public static int dp_580 = 0x7f0702d4;

  public static int dp_588 = 0x7f0702d5;

  public static int dp_59 = 0x7f0702d6;

  public static int dp_596 = 0x7f0702d7;

  /**
   * dp_6 follows dp_596 at 0x7f0702d8. dp_604 and dp_612, the last two step-of-eight sizes, each
   * sit right after dp_60 and dp_61.
   */
  public static int dp_6 = 0x7f0702d8;

  public static int dp_60 = 0x7f0702d9;

  public static int dp_604 = 0x7f0702da;

  public static int dp_61 = 0x7f0702db;

  public static int dp_612 = 0x7f0702dc;

  public static int dp_62 = 0x7f0702dd;

  /**
   * After dp_612 the next size is dp_626, and from there sizes step by ten up to dp_896, giving 28
   * fields, exactly one per two-digit group from dp_62 to dp_89.
   */
  public static int dp_626 = 0x7f0702de;

  public static int dp_63 = 0x7f0702df;

  public static int dp_636 = 0x7f0702e0;

  public static int dp_64 = 0x7f0702e1;

  public static int dp_646 = 0x7f0702e2;

  public static int dp_65 = 0x7f0702e3;

  public static int dp_656 = 0x7f0702e4;

  public static int dp_66 = 0x7f0702e5;

  public static int dp_666 = 0x7f0702e6;

  public static int dp_67 = 0x7f0702e7;

  public static int dp_676 = 0x7f0702e8;

  public static int dp_68 = 0x7f0702e9;

  public static int dp_686 = 0x7f0702ea;

  public static int dp_69 = 0x7f0702eb;

  public static int dp_696 = 0x7f0702ec;

  /**
   * dp_7 follows dp_696. From here each two-digit name is followed by at most one size of its own,
   * such as dp_70 then dp_706.
   */
  public static int dp_7 = 0x7f0702ed;

  public static int dp_70 = 0x7f0702ee;

  public static int dp_706 = 0x7f0702ef;

  public static int dp_71 = 0x7f0702f0;

  public static int dp_716 = 0x7f0702f1;

  public static int dp_72 = 0x7f0702f2;

  public static int dp_726 = 0x7f0702f3;

  public static int dp_73 = 0x7f0702f4;

  public static int dp_736 = 0x7f0702f5;

  public static int dp_74 = 0x7f0702f6;

  public static int dp_746 = 0x7f0702f7;

  public static int dp_75 = 0x7f0702f8;

  public static int dp_756 = 0x7f0702f9;

  public static int dp_76 = 0x7f0702fa;

  public static int dp_766 = 0x7f0702fb;

  public static int dp_77 = 0x7f0702fc;

  public static int dp_776 = 0x7f0702fd;

  public static int dp_78 = 0x7f0702fe;

  public static int dp_786 = 0x7f0702ff;

  public static int dp_79 = 0x7f070300;

  public static int dp_796 = 0x7f070301;

  /**
   * dp_8 follows dp_796 at 0x7f070302.
   */
  public static int dp_8 = 0x7f070302;

  public static int dp_80 = 0x7f070303;

  public static int dp_806 = 0x7f070304;

  public static int dp_81 = 0x7f070305;

  public static int dp_816 = 0x7f070306;

  public static int dp_82 = 0x7f070307;

  public static int dp_826 = 0x7f070308;

  public static int dp_83 = 0x7f070309;

  public static int dp_836 = 0x7f07030a;

  public static int dp_84 = 0x7f07030b;

  public static int dp_846 = 0x7f07030c;

  public static int dp_85 = 0x7f07030d;

  public static int dp_856 = 0x7f07030e;

  public static int dp_86 = 0x7f07030f;

  public static int dp_866 = 0x7f070310;

  public static int dp_87 = 0x7f070311;

  public static int dp_876 = 0x7f070312;

  public static int dp_88 = 0x7f070313;

  public static int dp_886 = 0x7f070314;

  public static int dp_89 = 0x7f070315;

  /**
   * dp_896 is the largest size with a field; sizes beyond it, and skipped values such as dp_620,
   * have none.
   */
  public static int dp_896 = 0x7f070316;

  /**
   * dp_9 follows dp_896 at 0x7f070317. Since no size from 900 up exists, dp_90 to dp_99 stand
   * alone, in order, to the end.
   */
  public static int dp_9 = 0x7f070317;

  public static int dp_90 = 0x7f070318;

  public static int dp_91 = 0x7f070319;

  public static int dp_92 = 0x7f07031a;

  public static int dp_93 = 0x7f07031b;

  public static int dp_94 = 0x7f07031c;

  public static int dp_95 = 0x7f07031d;

  public static int dp_96 = 0x7f07031e;

  public static int dp_97 = 0x7f07031f;

  public static int dp_98 = 0x7f070320;

  /**
   * dp_99 closes the block at 0x7f070321, which is 417 past dp_1's 0x7f070180 and matches the 418
   * dp_ fields declared.
   */
  public static int dp_99 = 0x7f070321;
}
