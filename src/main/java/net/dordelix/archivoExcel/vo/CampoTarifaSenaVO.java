/*
 * Validates the SENA rate column: a decimal of up to seven characters checked against the rates in
 * obj[0]. A comma decimal separator in the value is accepted.
 */
package net.dordelix.archivoExcel.vo;

import java.util.ArrayList;
import java.util.List;

import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.pila.misc.EnumValue;

public class CampoTarifaSenaVO extends CampoCargueEmpleadosVO {

    public CampoTarifaSenaVO() {
        this.LONGITUD = 7;
        this.TIPO_DATO = TiposDato.NUMERICO;
        this.esDecimal = true;
        this.nombre = "Tarifa SENA";
        this.id = "TSEN";
        obligatorio = true;
    }

    @Override
    public void validar(Object... obj) throws Exception {

        if (valor != null) {
            // Turns a comma into a dot so Double.parseDouble can read "0,5" as 0.5. The allowed
            // list is not converted, so its entries must already use dots.
            valor = valor.replace(",", ".");
        }

        try {
            // After the comma step, "0,0" and "0,00" also parse as zero and are stored as "0.0".
            if (valor != null && !valor.trim().isEmpty() && Double.parseDouble(valor) == 0.) {
                valor = "0.0";
            }
        } catch (NumberFormatException e) {
            // Se deja como está; las validaciones base informan el error de tipo.
        }
        // The list is rebuilt from obj[0] on each call and set before super.validar.
        this.setValores_posibles(obtenerTarifas((List<String>) obj[0]));
        super.validar(obj);
    }

    private List<EnumValue> obtenerTarifas(List<String> tarifas) {
        List<EnumValue> resultado = new ArrayList<EnumValue>();
        for (String tarifa : tarifas) {
            resultado.add(new EnumValueimp(tarifa));
        }
        return resultado;
    }

}
