package net.dordelix.validaciones.to;

import java.io.Serializable;

/**
 * Centro de trabajo de un aportante. Dos centros son iguales cuando tienen el mismo codigo, asi
 * RegistroAportante.getCentroTrabajo lo encuentra con un objeto que solo lleva el codigo.
 */
public class CentroTrabajoDTO implements Serializable {

	private static final long serialVersionUID = 4383062946201839572L;

	private String codigo;

	/**
	 * @param codigo
	 *            the codigo to set
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof CentroTrabajoDTO)) {
			return false;
		}
		CentroTrabajoDTO otro = (CentroTrabajoDTO) obj;
		return codigo == null ? otro.codigo == null : codigo.equals(otro.codigo);
	}

	@Override
	public int hashCode() {
		return codigo == null ? 0 : codigo.hashCode();
	}
}
