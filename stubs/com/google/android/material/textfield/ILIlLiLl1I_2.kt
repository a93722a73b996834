// Stand-in for an obfuscated listener type of Material Components' text field (com.google.android.material:material);
// the code only implements it.
package com.google.android.material.textfield

interface ILIlLiLl1I_2
