/*
 * Validates the basic-salary column of an employee upload row against minimum-salary figures the
 * caller supplies. validar expects these strings in obj: obj[0] the integral-salary flag, obj[1]
 * the current minimum salary, obj[2] the contributor type, obj[3] the previous minimum and obj[4]
 * the month. After the base checks it runs one rule per contributor type. Each rule adds its error
 * through anadirError instead of stopping, so one value can collect several codes.
 */
package net.dordelix.archivoExcel.vo;

import net.dordelix.interssi.commons.constant.SiNoEmun;
import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.validaciones.general.CodigoError;

public class CampoSalarioBasVO extends CampoCargueEmpleadosVO {

    /**
     * Sets nine numeric digits, no decimals, and marks the field mandatory; the base-class checks
     * run from super.validar use these settings.
     */
    public CampoSalarioBasVO() {
        this.LONGITUD = 9;
        this.TIPO_DATO = TiposDato.NUMERICO;
        this.esDecimal = false;
        this.nombre = "Salario básico";
        this.id = "SALB";
        obligatorio = true;
    }

    @Override
    public void validar(Object... obj) throws Exception {
        // Base checks come first. validarSalarioBasico reads the error list they leave, while the
        // contributor-type rules below run whatever that list holds.
        super.validar(obj);
        validarSalarioBasico((String) obj[0], (String) obj[1]);
        validarCotizante15((String) obj[1],(String) obj[2]);
        validarCotizante23((String) obj[1],(String) obj[2]);
        validarCotizante51((String) obj[1],(String) obj[2]);
        validarCotizante52((String) obj[1],(String) obj[2]);
        validarCotizante42((String) obj[1],(String) obj[2],(String) obj[3],(String) obj[4]);
        validarCotizante43((String) obj[1],(String) obj[2],(String) obj[3],(String) obj[4]);
        validarCotizante58((String) obj[1],(String) obj[2]);
        validarCotizante40((String) obj[1],(String) obj[2]);
	validarCotizante56((String) obj[1],(String) obj[2], (String) obj[3],(String) obj[4]);
        validarCotizante60((String) obj[1],(String) obj[2]);
    }

    /**
     * Runs only while no error is recorded, so a value the base checks already rejected is not
     * parsed. Both sides are compared as longs: with the flag equal to SiNoEmun.X, minimum
     * "1300000" and value "900000", 900000 < 1300000 adds VALOR_NO_VALIDO_SALARIO_INTEGRAL. A
     * non-numeric salarioMinimo throws NumberFormatException out of validar.
     */
    public void validarSalarioBasico(String salarioIntegral, String salarioMinimo) {
        if (getErrores().size() == 0) {
            long valorlong = Long.parseLong(valor);
            long salarioMin = Long.parseLong(salarioMinimo);
            if (SiNoEmun.X.getValor().equals(salarioIntegral)&& valorlong<salarioMin) {
                anadirError(CodigoError.VALOR_NO_VALIDO_SALARIO_INTEGRAL);
            }
        }
    }
    
    /**
     * Types 15, 23, 51, 52, 58 and 60 share this rule: the value must equal the minimum as a
     * string. So "1300000" against "01300000" adds SALARIO_NO_VALIDO even though the numbers
     * match.
     */
    private void validarCotizante15(String salarioMinimo, String tipo_cot) {
         if (tipo_cot.equals("15")) {
            if (!salarioMinimo.equals(valor)) {
                anadirError(CodigoError.SALARIO_NO_VALIDO);
            }
        }
    }
    
    private void validarCotizante58(String salarioMinimo, String tipo_cot) {
         if (tipo_cot.equals("58")) {
            if (!salarioMinimo.equals(valor)) {
                anadirError(CodigoError.SALARIO_NO_VALIDO);
            }
        }
    }
    
    private void validarCotizante60(String salarioMinimo, String tipo_cot) {
         if (tipo_cot.equals("60")) {
            if (!salarioMinimo.equals(valor)) {
                anadirError(CodigoError.SALARIO_NO_VALIDO);
            }
        }
    }

    /**
     * Type 56 compares against the previous minimum only in month 1. The month is parsed as an
     * integer, so "1" and "01" both select it. It is parsed on every row, so a non-numeric month
     * throws even for other types.
     */
    private void validarCotizante56(String salarioMinimo, String tipo_cot, String salarioMinimoAnt, String mes) {
        if (Integer.parseInt(mes) != 1) {
            if (tipo_cot.equals("56")) {

                if (!salarioMinimo.equals(valor)) {
                    anadirError(CodigoError.SALARIO_NO_VALIDO);
                }
            }
        } else {
            if (tipo_cot.equals("56")) {
                if (!salarioMinimoAnt.equals(valor)) {
                    anadirError(CodigoError.SALARIO_NO_VALIDO);
                }
            }
        }
    }

    private void validarCotizante23(String salarioMinimo, String tipo_cot) {
         if (tipo_cot.equals("23")) {
            if (!salarioMinimo.equals(valor)) {
                anadirError(CodigoError.SALARIO_NO_VALIDO);
            }
        }
    }
    
    private void validarCotizante51(String salarioMinimo, String tipo_cot) {
         if (tipo_cot.equals("51")) {
            if (!salarioMinimo.equals(valor)) {
                anadirError(CodigoError.SALARIO_NO_VALIDO);
            }
        }
    }
    
    private void validarCotizante52(String salarioMinimo, String tipo_cot) {
         if (tipo_cot.equals("52")) {
            if (!salarioMinimo.equals(valor)) {
                anadirError(CodigoError.SALARIO_NO_VALIDO);
            }
        }
    }
    
    /**
     * Type 42 needs an exact string match with the minimum, or with the previous minimum when the
     * month is written as "01". A month of "1" keeps the current minimum here.
     */
    private void validarCotizante42(String salarioMinimo, String tipo_cot, String salaMin_Ant, String mes) {
         if (tipo_cot.equals("42")) {
             if(mes.equals("01")){
                 salarioMinimo=salaMin_Ant;
             }    
             if (!salarioMinimo.equals(valor)) {
                anadirError(CodigoError.SALARIO_NO_VALIDO);
             }
        }
    }
    
    
    private void validarCotizante43(String salarioMinimo, String tipo_cot, String salaMin_Ant, String mes) {
         // Solo un salario de dígitos se compara: uno vacío o mal escrito ya tiene su error de las
         // validaciones base.
         if (tipo_cot.equals("43") && valor.matches(EXPRESION_REGULAR_NUMEROS)) {
             if(mes.equals("01")){
                 salarioMinimo=salaMin_Ant;
             }
             // Unlike the exact-match rules, type 43 compares numerically. Against a minimum of
             // 1300000, a value of 1500000 passes and 1200000 adds SALARIO_NO_VALIDO.
             long valLong = Long.parseLong(valor);
             long salarioMinF = Long.parseLong(salarioMinimo);
             if (valLong >= salarioMinF) {
                 
             }else{
                 anadirError(CodigoError.SALARIO_NO_VALIDO);
             }
        }
    }
    
    /**
     * Type 40 ignores the minimum passed in and must be exactly "0"; "00" or "0.0" add
     * SALARIO_NO_VALIDO.
     */
    private void validarCotizante40(String salarioMinimo, String tipo_cot) {
         if (tipo_cot.equals("40")) {
             salarioMinimo="0";
            if (!salarioMinimo.equals(valor)) {
                anadirError(CodigoError.SALARIO_NO_VALIDO);
            }
        }
    }
}
