/*
 * Validates the cotizante's document type, adjusting the allowed types row by row before the base
 * checks. The instance keeps one allowed list: NIT is dropped once in the constructor,
 * REGISTRO_CIVIL is allowed only for type-40 rows, and a group of foreign-document types depends
 * on obj[1]. Because these changes stay on the instance, each call recomputes them from its own
 * row before super.validar runs.
 */
package net.dordelix.archivoExcel.vo;

import net.dordelix.interssi.commons.constant.TipoIdentificacion;
import net.dordelix.interssi.commons.constant.TiposDato;
import net.dordelix.validaciones.general.CodigoError;

public class CampoTipoIdVO extends CampoCargueEmpleadosVO {

    public CampoTipoIdVO() {
        this.LONGITUD = 2;
        this.TIPO_DATO = TiposDato.ALFANUMERICO;
        // Starts from every identification type and drops NIT; no later step adds it back.
        this.setValores_posibles(TipoIdentificacion.values());
        this.getPosiblesValores().remove(TipoIdentificacion.NIT);
        this.esDecimal = false;
        this.nombre = "Tipo de Documento";
        obligatorio = true;
        this.id = "TDOC";
    }

    @Override
    public void validar(Object... obj) throws Exception {
        // obj[0] is the contributor type, obj[1] the flag read below, obj[2] the payer's document
        // type and obj[3] the cotizante's. obj[0] and obj[1] must not be null.
        String tipoCot = (String) obj[0];
        String colResExt = (String) obj[1];
        String tipoIdentApor = (String) obj[2];
        String tipoIdenCot = (String) obj[3];
        
        // The contains guard keeps the list free of duplicates when several type-40 rows follow
        // one another.
        if (tipoCot.equals("40")) {
            if (!this.getPosiblesValores().contains(TipoIdentificacion.REGISTRO_CIVIL)) {
                getPosiblesValores().add(TipoIdentificacion.REGISTRO_CIVIL);
            }
        } else {
            if (this.getPosiblesValores().contains(TipoIdentificacion.REGISTRO_CIVIL)) {
                getPosiblesValores().remove(TipoIdentificacion.REGISTRO_CIVIL);
            }
        }
        
        // With "S", five types are removed. REGISTRO_CIVIL is handled above; the other four are
        // added back on any row without "S", so later rows on the same instance see them again.
        if (colResExt.equals("S")) {
            // This runs after the type-40 step, so a type-40 row with "S" still loses
            // REGISTRO_CIVIL: "40" adds it above and this line removes it.
            getPosiblesValores().remove(TipoIdentificacion.CARNE_DIPLOMATICO);
            getPosiblesValores().remove(TipoIdentificacion.REGISTRO_CIVIL);
            getPosiblesValores().remove(TipoIdentificacion.CEDULA_DE_EXTRANGERIA);
            getPosiblesValores().remove(TipoIdentificacion.PASAPORTE);
            getPosiblesValores().remove(TipoIdentificacion.SALVO_CONDUCTO);
        } else {
            for (TipoIdentificacion tipo : new TipoIdentificacion[] {TipoIdentificacion.CARNE_DIPLOMATICO,
                    TipoIdentificacion.CEDULA_DE_EXTRANGERIA, TipoIdentificacion.PASAPORTE,
                    TipoIdentificacion.SALVO_CONDUCTO}) {
                if (!getPosiblesValores().contains(tipo)) {
                    getPosiblesValores().add(tipo);
                }
            }
        }
        // Type 42 requires the payer's and the cotizante's document types to be equal as strings.
        // The error is recorded before the base checks run.
        if (tipoCot.equals("42")) {
            validarCotizante42Ide((String) obj[2], (String) obj[3]);
        }
        super.validar(obj);
    }

    private void validarCotizante42Ide(String tipoIdentificacionAport, String tipoIdentificacionCot) {
        if (!tipoIdentificacionAport.equals(tipoIdentificacionCot)) {
            anadirError(CodigoError.ERRORTIPO_42);
        }
    }

}
